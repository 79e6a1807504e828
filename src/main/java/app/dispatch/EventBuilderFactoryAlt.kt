/*
 * Every entry point returns a fresh tap-event builder for a screen by delegating to clickEvent.
 * clickEvent resets the builder to a tap action and then sets the screen. The five-argument forms
 * accept an event name, params, a mask and a marker but never read them, so only the screen
 * affects the result.
 */
package app.dispatch

import analytics.GoogleAnalyticsEvent

/**
 * Builds the tap events: event name "tap_action" with the screen the tap happened on; callers then
 * add the section and the details naming the control. Screen events come from Preconditions.
 *
 * The five-argument forms keep the call shape of the builder's default-argument constructor (event
 * name, params, mask of defaulted arguments, marker) followed by the screen. The reset to a tap
 * action replaces whatever those first arguments would set.
 */
object EventBuilderFactoryAlt {

    fun clickEvent(screenName: String): GoogleAnalyticsEvent.Builder =
        GoogleAnalyticsEvent.Builder().apply {
            resetToTapAction()
            setScreen(screenName)
        }

    /**
     * This and createEvent are aliases of clickEvent with identical results.
     */
    fun tapEvent(screenName: String): GoogleAnalyticsEvent.Builder = clickEvent(screenName)

    fun createEvent(screen: String): GoogleAnalyticsEvent.Builder = clickEvent(screen)

    /**
     * The defaults let Kotlin callers pass just screen by name; the value 3 is never read.
     */
    fun create(
        eventName: String? = null,
        params: Map<String, String>? = null,
        defaults: Int = 3,
        marker: Any? = null,
        screen: String
    ): GoogleAnalyticsEvent.Builder = clickEvent(screen)

    fun builder(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = clickEvent(screen)

    fun interaction(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = clickEvent(screen)

    fun eventBusOf(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = clickEvent(screen)

    fun newEventBuilder(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = clickEvent(screen)
}
