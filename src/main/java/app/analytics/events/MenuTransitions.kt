/*
 * Keeps only closeMenuTransition; both init blocks and its initializer run in declaration order on
 * first access.
 */
package app.analytics.events

import analytics.AnalyticsEvent

object MenuTransitions {
    init {
        AnalyticsEvent.Event("boton_pago", "menu", "generar_boton")
    }

    val closeMenuTransition = AnalyticsEvent.Event("boton_pago", "menu", "cerrar_menu")

    init {
        AnalyticsEvent.Event("menu", "opcion", "boton_pago")
    }
}
