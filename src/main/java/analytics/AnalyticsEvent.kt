package analytics

/**
 * Subclasses override only the fields they carry; the rest keep these defaults, so EnterScreen has
 * no params and a null paramName.
 */
sealed class AnalyticsEvent {

  open lateinit var eventName: String
  open var params: Map<String, String> = mutableMapOf()
  open var paramName: String? = null
  open var paramValue: String? = null

  data class Event @JvmOverloads constructor(
    override var eventName: String,
    override var paramName: String? = null,
    override var paramValue: String? = null
  ) : AnalyticsEvent()

  /**
   * Params here take precedence over paramName and paramValue when the event is turned into a
   * bundle.
   */
  data class EventParams(
    override var eventName: String,
    override var params: Map<String, String>
  ) : AnalyticsEvent()

  data class EnterScreen(override var eventName: String) : AnalyticsEvent()

  data class ShowDialog @JvmOverloads constructor(
    override var eventName: String,
    override var paramName: String? = null,
    override var paramValue: String? = null
  ) : AnalyticsEvent()

}
