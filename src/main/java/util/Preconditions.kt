/*
 * Four entry points give one result: a new builder reset to a virtual screen and set to the given
 * screen name. Only the screen argument changes what comes out.
 */
package util

import analytics.GoogleAnalyticsEvent

/**
 * Builds the screen events: event name "virtual_screen" with the given screen; callers then add the
 * section, details or funnel step. Tap events come from EventBuilderFactoryAlt.
 *
 * The five-argument forms keep the call shape of the builder's default-argument constructor (event
 * name, params, mask of defaulted arguments, marker) followed by the screen. The reset to a virtual
 * screen replaces whatever those first arguments would set.
 */
object Preconditions {

    /**
     * A new Builder is made on every call, so a caller adding a section or details to its builder
     * never changes another event.
     */
    fun screenEvent(screenName: String): GoogleAnalyticsEvent.Builder =
        GoogleAnalyticsEvent.Builder().apply {
            // The reset runs first and the screen is set after it.
            resetToVirtualScreen()
            setScreen(screenName)
        }

    /**
     * Gives exactly the same builder as screenEvent.
     */
    fun createEvent(screen: String): GoogleAnalyticsEvent.Builder = screenEvent(screen)

    /**
     * Gives the same builder as screenEvent(screen).
     */
    fun eventBuilder(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = screenEvent(screen)

    /**
     * Gives the same builder as eventBuilder.
     */
    fun eventBusOf(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = screenEvent(screen)
}
