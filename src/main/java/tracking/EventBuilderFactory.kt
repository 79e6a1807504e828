/*
 * Three entry points with different signatures all return Preconditions.screenEvent(screen), so
 * callers with the long argument list and callers with only a screen get the same builder.
 */
package tracking

import analytics.GoogleAnalyticsEvent
import util.Preconditions

/**
 * Screen view builders ("virtual_screen" with the given screen), the same events as
 * Preconditions.screenEvent; interactions come from EventBuilderFactoryAlt.
 */
object EventBuilderFactory {

    fun screenView(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = Preconditions.screenEvent(screen)

    fun newEventBuilder(
        eventName: String?,
        params: Map<String, String>?,
        defaults: Int,
        marker: Any?,
        screen: String
    ): GoogleAnalyticsEvent.Builder = Preconditions.screenEvent(screen)

    fun createEvent(screen: String): GoogleAnalyticsEvent.Builder = Preconditions.screenEvent(screen)
}
