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

  companion object {
    /** A screen shown ("virtual_screen") in [section], with the [details] of what led there if any. */
    fun pageEvent(screen: String, section: String, details: String? = null): AnalyticsEvent =
      EventParams(
        "virtual_screen",
        listOfNotNull("screen" to screen, "section" to section, details?.let { "details" to it }).toMap()
      )

    /** A tap ("tap_action") on [screen] of [section]; [details] names what was tapped. */
    fun tap(screen: String, section: String, details: String): AnalyticsEvent =
      EventParams("tap_action", mapOf("screen" to screen, "section" to section, "details" to details))
  }

}
