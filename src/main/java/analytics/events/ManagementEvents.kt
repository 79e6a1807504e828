/*
 * Defines the analytics for the management menu: two fixed menu events, and buildManagementEvent,
 * which derives one tap event per ManagementOption from managementMenuScreenEvent.
 */
package analytics.events

import analytics.GoogleAnalyticsEvent
import util.Preconditions
import app.dispatch.EventBuilderFactoryAlt

object ManagementEvents {

    val managementMenuEvent = Preconditions.createEvent("menu_gestiones").apply {
        setSection("menu_gestiones")
    }

    val managementMenuScreenEvent = EventBuilderFactoryAlt.createEvent("menu_gestiones").apply {
        setSection("menu_gestiones")
    }

    /**
     * Passes managementMenuScreenEvent to Builder.copy and sets details on the result; e.g.
     * MANAGEMENT_INFORMATION gives details "menu_gestiones_tap_informacion".
     */
    fun buildManagementEvent(detail: ManagementOption): GoogleAnalyticsEvent.Builder =
        GoogleAnalyticsEvent.Builder.copy(managementMenuScreenEvent).apply {
            setDetails(detail.eventName)
        }

    enum class ManagementOption(val eventName: String) {
        MANAGEMENT_EARLY_PAYMENT("menu_gestiones_tap_cobro_anticipado"),
        MANAGEMENT_INPUT_PAPER("menu_gestiones_tap_insumo_papel"),
        MANAGEMENT_INFORMATION("menu_gestiones_tap_informacion");

        /**
         * Makes an option print as its event name in string templates.
         */
        override fun toString(): String = eventName
    }
}
