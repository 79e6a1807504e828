/*
 * Defines the settings menu event templates and the tap name for each menu option. settingsEvent
 * passes settingsOptionEvent to GoogleAnalyticsEvent.Builder.copy and sets the chosen option's
 * eventName as the details on the result.
 */
package analytics.events

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt
import util.Preconditions

object SettingsEvents {
    /**
     * Uses the same base name and section as settingsOptionEvent but comes from Preconditions,
     * whereas settingsEvent builds only from the EventBuilderFactoryAlt one.
     */
    val settingsMenuEvent = Preconditions.eventBusOf(null, null, 3, null, "menu_opciones")
        .apply { setSection("menu_opciones") }

    val settingsOptionEvent = EventBuilderFactoryAlt.eventBusOf(null, null, 3, null, "menu_opciones")
        .apply { setSection("menu_opciones") }

    /**
     * Options of the settings menu, each with the name of its tap event.
     */
    enum class SettingsOption(val eventName: String) {
        SETTINGS_MULTI_CUIT("menu_opciones_tap_seleccion_renlarel"),
        SETTINGS_PAYMENT_HISTORY("menu_opciones_tap_historial_link_de_pago"),
        SETTINGS_QR("menu_opciones_tap_historial_cobros_qr"),
        SETTINGS_MANAGEMENTS("menu_opciones_tap_seleccion_gestiones"),
        SETTINGS_QR_POINT_SALES("menu_opciones_tap_puntos_de_venta_qr"),
        SETTINGS_COLLABORATORS("menu_opciones_tap_colaboradores"),
        SETTINGS_GOVERNMENT_PLANS("menu_opciones_tap_plan_ahora"),
        SETTINGS_LOGOUT("menu_opciones_tap_cerrar_sesion");
        /**
         * String templates print the event name rather than the constant name; for example,
         * SETTINGS_QR prints "menu_opciones_tap_historial_cobros_qr".
         */
        override fun toString() = eventName
    }

    /**
     * For example, settingsEvent(SETTINGS_LOGOUT) sets the details to
     * "menu_opciones_tap_cerrar_sesion".
     */
    fun settingsEvent(detail: SettingsOption) = GoogleAnalyticsEvent.Builder.copy(settingsOptionEvent)
        .apply { setDetails(detail.eventName) }
}
