/*
 * Builds, once on first access to the object, the analytics event builders for the dashboard
 * screens and the bottom menu. Each builder is held in a read-only field as one instance that all
 * callers share. Screen views come from EventBuilderFactory.screenView and taps from
 * EventBuilderFactoryAlt.interaction, and the init block then gives each a section and, for
 * dashboard taps, a details string. Bottom menu taps are not stored per tab; bottomMenuTap derives
 * them on demand from bottomMenuView and a tab's event name.
 */
package app.analytics.events

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt
import tracking.EventBuilderFactory

object DashboardEvents {
    val dashboardView: GoogleAnalyticsEvent.Builder
    val ultimaLiquidacionView: GoogleAnalyticsEvent.Builder
    val dashboardTapNotificaciones: GoogleAnalyticsEvent.Builder
    val dashboardTapUltimaLiquidacion: GoogleAnalyticsEvent.Builder
    val dashboardTapProximaLiquidacion: GoogleAnalyticsEvent.Builder
    val dashboardTapMovimientos: GoogleAnalyticsEvent.Builder
    val dashboardTapProyecciones: GoogleAnalyticsEvent.Builder
    val dashboardTapLiquidaciones: GoogleAnalyticsEvent.Builder
    val bottomMenuView: GoogleAnalyticsEvent.Builder

    /**
     * Bottom menu tabs, each carrying the details string that bottomMenuTap sets; toString returns
     * that string, so the constant prints as its event name.
     */
    enum class BottomMenuTab(val eventName: String) {
        DETAILS_MOVEMENTS("bottom_menu_tap_movimientos"),
        DETAILS_WELMENIA("bottom_menu_tap_liquidaciones"),
        DETAILS_INIT("bottom_menu_tap_inicio"),
        DETAILS_PLUS("bottom_menu_tap_plus"),
        DETAILS_OPTIONS("bottom_menu_tap_opciones");

        override fun toString() = eventName
    }

    /**
     * Actions under the plus tab, with the same event-name toString rule.
     */
    enum class BottomMenuPlusAction(val eventName: String) {
        PLUS_QR("bottom_menu_tap_plus_qr"),
        PLUS_PAYMENT_LINK("bottom_menu_tap_plus_link_pago"),
        PLUS_EARLY_PAYMENT("bottom_menu_tap_plus_cobro_anticipado");

        override fun toString() = eventName
    }

    /**
     * Applies setDetails to what Builder.copy returns and never to the shared bottomMenuView; e.g.
     * DETAILS_PLUS gives section bottom_menu with details bottom_menu_tap_plus.
     */
    fun bottomMenuTap(detail: BottomMenuTab): GoogleAnalyticsEvent.Builder {
        val builder: GoogleAnalyticsEvent.Builder = GoogleAnalyticsEvent.Builder.copy(bottomMenuView)
        builder.setDetails(detail.eventName)
        return builder
    }

    init {
        var builder = EventBuilderFactory.screenView(null, null, 3, null, "dashboard")
        dashboardView = builder
        dashboardView.setSection("dashboard")
        // The screen name holds the escaped accented ó, while the section set on it is plain
        // dashboard.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "ultima_liquidaci\u00f3n")
        ultimaLiquidacionView = builder
        ultimaLiquidacionView.setSection("dashboard")
        dashboardTapNotificaciones = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapNotificaciones.setSection("dashboard")
        dashboardTapNotificaciones.setDetails("dashboard_tap_notificaciones")
        dashboardTapUltimaLiquidacion = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapUltimaLiquidacion.setSection("dashboard")
        dashboardTapUltimaLiquidacion.setDetails("dashboard_tap_ultima_liquidacion")
        dashboardTapProximaLiquidacion = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapProximaLiquidacion.setSection("dashboard")
        dashboardTapProximaLiquidacion.setDetails("dashboard_tap_proxima_liquidacion")
        dashboardTapMovimientos = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapMovimientos.setSection("dashboard")
        dashboardTapMovimientos.setDetails("dashboard_tap_movimientos")
        dashboardTapProyecciones = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapProyecciones.setSection("dashboard")
        dashboardTapProyecciones.setDetails("dashboard_tap_proyecciones")
        dashboardTapLiquidaciones = EventBuilderFactoryAlt.interaction(null, null, 3, null, "dashboard")
        dashboardTapLiquidaciones.setSection("dashboard")
        dashboardTapLiquidaciones.setDetails("dashboard_tap_liquidaciones")
        // Left without details; bottomMenuTap adds the tab's details to each copy.
        builder = EventBuilderFactoryAlt.interaction(null, null, 3, null, "bottom_menu")
        bottomMenuView = builder
        bottomMenuView.setSection("bottom_menu")
    }
}
