/*
 * Holds one enter-screen event named sc_proyecciones, built on first access.
 */
package app.analytics.events

import analytics.AnalyticsEvent

object ProjectionsEvents {
    val proyeccionesScreen = AnalyticsEvent.EnterScreen("sc_proyecciones")
}
