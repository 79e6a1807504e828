/*
 * Builds, once on first access to the object, the analytics event builders for the daily and
 * monthly liquidation lists, their detail and payment screens, and their filter, error and
 * empty-history states. Each is one shared builder in a read-only field: screen views come from
 * EventBuilderFactory.screenView and taps from EventBuilderFactoryAlt.interaction. The init block
 * stamps a section on each builder and a details string on each tap. Daily and monthly events come
 * in pairs that differ only in the diarias or mensuales part of their strings, and every event
 * keeps the section of the list it belongs to, whatever its screen name.
 */
package app.analytics.events

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt
import tracking.EventBuilderFactory

object LiquidationEvents {
    val liquidacionesDiariasView: GoogleAnalyticsEvent.Builder
    val liquidacionesMensualesView: GoogleAnalyticsEvent.Builder
    val liquidacionesDiariasTapDetalle: GoogleAnalyticsEvent.Builder
    val liquidacionesMensualesTapDetalle: GoogleAnalyticsEvent.Builder
    /**
     * Also reached through monthsFilterEvent, which returns this very instance on each read.
     */
    val liquidacionesDiariasTapMensuales: GoogleAnalyticsEvent.Builder

    /** The tap on the months tab of the liquidations, as the tab listener names it. */
    val monthsFilterEvent: GoogleAnalyticsEvent.Builder get() = liquidacionesDiariasTapMensuales

    /**
     * Detail screens have their own screen names but reuse the list's section, e.g.
     * detalle_liquidaciones_diarias is reported under section liquidaciones_diarias.
     */
    val detalleLiquidacionesDiariasView: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesDiariasTapDetalleDia: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesMensualesTapDetalleMes: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoDiaView: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesMensualesView: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoMesView: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoDiaTapCompartir: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoMesTapCompartir: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoDiaErrorView: GoogleAnalyticsEvent.Builder
    val detalleLiquidacionesPagoMesErrorView: GoogleAnalyticsEvent.Builder
    /**
     * Filter taps and the filtered, load-error and empty-history views below are registered on the
     * list screens themselves, one per list.
     */
    val liquidacionesDiariasTapFiltrar: GoogleAnalyticsEvent.Builder
    val liquidacionesMensualesTapFiltrar: GoogleAnalyticsEvent.Builder
    val liquidacionesDiariasFiltradasView: GoogleAnalyticsEvent.Builder
    val liquidacionesMensualesFiltradasView: GoogleAnalyticsEvent.Builder
    val liquidacionesDiariasErrorCargarView: GoogleAnalyticsEvent.Builder
    val liquidacionesMensualesErrorCargarView: GoogleAnalyticsEvent.Builder
    val sinHistorialLiquidacionesDiariasView: GoogleAnalyticsEvent.Builder
    val sinHistorialLiquidacionesMensualesView: GoogleAnalyticsEvent.Builder

    /**
     * Assigns the vals in an order of its own, not their declaration order; Kotlin only requires
     * each to be set exactly once here, and monthsFilterEvent, a getter without a backing field,
     * is not set at all. The var builder is reassigned for every screen view, while taps take the
     * interaction result directly.
     */
    init {
        var builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_diarias")
        liquidacionesDiariasView = builder
        liquidacionesDiariasView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_mensuales")
        liquidacionesMensualesView = builder
        liquidacionesMensualesView.setSection("liquidaciones_mensuales")
        liquidacionesDiariasTapDetalle = EventBuilderFactoryAlt.interaction(null, null, 3, null, "liquidaciones_diarias")
        liquidacionesDiariasTapDetalle.setSection("liquidaciones_diarias")
        liquidacionesDiariasTapDetalle.setDetails("liquidaciones_diarias_tap_detalle_liquidacion")
        liquidacionesMensualesTapDetalle = EventBuilderFactoryAlt.interaction(null, null, 3, null, "liquidaciones_mensuales")
        liquidacionesMensualesTapDetalle.setSection("liquidaciones_mensuales")
        liquidacionesMensualesTapDetalle.setDetails("liquidaciones_mensuales_tap_detalle_liquidacion")
        // Recorded on the daily screen with the daily section; monthsFilterEvent is this same
        // builder, so a change made through either name shows in both.
        liquidacionesDiariasTapMensuales = EventBuilderFactoryAlt.interaction(null, null, 3, null, "liquidaciones_diarias")
        liquidacionesDiariasTapMensuales.setSection("liquidaciones_diarias")
        liquidacionesDiariasTapMensuales.setDetails("liquidaciones_diarias_tap_mensuales")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_diarias")
        detalleLiquidacionesDiariasView = builder
        detalleLiquidacionesDiariasView.setSection("liquidaciones_diarias")
        // Screen name detalle_liquidaciones_diarias, section liquidaciones_diarias, details
        // liquidaciones_diarias_tap_detalle_dia: the details string drops the detalle_ prefix that
        // the screen name has.
        detalleLiquidacionesDiariasTapDetalleDia = EventBuilderFactoryAlt.interaction(null, null, 3, null, "detalle_liquidaciones_diarias")
        detalleLiquidacionesDiariasTapDetalleDia.setSection("liquidaciones_diarias")
        detalleLiquidacionesDiariasTapDetalleDia.setDetails("liquidaciones_diarias_tap_detalle_dia")
        // Its screen name matches detalleLiquidacionesMensualesView created below, just as the
        // daily tap's matches detalleLiquidacionesDiariasView, so each tap carries the screen name
        // of the matching detail view.
        detalleLiquidacionesMensualesTapDetalleMes = EventBuilderFactoryAlt.interaction(null, null, 3, null, "detalle_liquidaciones_mensuales")
        detalleLiquidacionesMensualesTapDetalleMes.setSection("liquidaciones_mensuales")
        detalleLiquidacionesMensualesTapDetalleMes.setDetails("liquidaciones_mensuales_tap_detalle_mes")
        // Payment detail screens, like the other detail screens, take their list's section.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_pago_dia")
        detalleLiquidacionesPagoDiaView = builder
        detalleLiquidacionesPagoDiaView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_mensuales")
        detalleLiquidacionesMensualesView = builder
        detalleLiquidacionesMensualesView.setSection("liquidaciones_mensuales")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_pago_mes")
        detalleLiquidacionesPagoMesView = builder
        detalleLiquidacionesPagoMesView.setSection("liquidaciones_mensuales")
        // Share taps use the payment screen names set just above, while their details strings name
        // only the list, e.g. liquidaciones_diarias_tap_compartir.
        detalleLiquidacionesPagoDiaTapCompartir = EventBuilderFactoryAlt.interaction(null, null, 3, null, "detalle_liquidaciones_pago_dia")
        detalleLiquidacionesPagoDiaTapCompartir.setSection("liquidaciones_diarias")
        detalleLiquidacionesPagoDiaTapCompartir.setDetails("liquidaciones_diarias_tap_compartir")
        detalleLiquidacionesPagoMesTapCompartir = EventBuilderFactoryAlt.interaction(null, null, 3, null, "detalle_liquidaciones_pago_mes")
        detalleLiquidacionesPagoMesTapCompartir.setSection("liquidaciones_mensuales")
        detalleLiquidacionesPagoMesTapCompartir.setDetails("liquidaciones_mensuales_tap_compartir")
        // Error variants of the payment screens: the screen name gains an _error suffix and the
        // section stays that of the list.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_pago_dia_error")
        detalleLiquidacionesPagoDiaErrorView = builder
        detalleLiquidacionesPagoDiaErrorView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "detalle_liquidaciones_pago_mes_error")
        detalleLiquidacionesPagoMesErrorView = builder
        detalleLiquidacionesPagoMesErrorView.setSection("liquidaciones_mensuales")
        // Filter taps are recorded on the plain list screen names, the same as the detail taps at
        // the top.
        liquidacionesDiariasTapFiltrar = EventBuilderFactoryAlt.interaction(null, null, 3, null, "liquidaciones_diarias")
        liquidacionesDiariasTapFiltrar.setSection("liquidaciones_diarias")
        liquidacionesDiariasTapFiltrar.setDetails("liquidaciones_diarias_tap_filtrar")
        liquidacionesMensualesTapFiltrar = EventBuilderFactoryAlt.interaction(null, null, 3, null, "liquidaciones_mensuales")
        liquidacionesMensualesTapFiltrar.setSection("liquidaciones_mensuales")
        liquidacionesMensualesTapFiltrar.setDetails("liquidaciones_mensuales_tap_filtrar")
        // Filtered lists get their own screen names with a _filtradas suffix.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_diarias_filtradas")
        liquidacionesDiariasFiltradasView = builder
        liquidacionesDiariasFiltradasView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_mensuales_filtradas")
        liquidacionesMensualesFiltradasView = builder
        liquidacionesMensualesFiltradasView.setSection("liquidaciones_mensuales")
        // Load-error screens, suffixed _error_cargar.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_diarias_error_cargar")
        liquidacionesDiariasErrorCargarView = builder
        liquidacionesDiariasErrorCargarView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "liquidaciones_mensuales_error_cargar")
        liquidacionesMensualesErrorCargarView = builder
        liquidacionesMensualesErrorCargarView.setSection("liquidaciones_mensuales")
        // Empty-history screens, prefixed sin_historial_.
        builder = EventBuilderFactory.screenView(null, null, 3, null, "sin_historial_liquidaciones_diarias")
        sinHistorialLiquidacionesDiariasView = builder
        sinHistorialLiquidacionesDiariasView.setSection("liquidaciones_diarias")
        builder = EventBuilderFactory.screenView(null, null, 3, null, "sin_historial_liquidaciones_mensuales")
        sinHistorialLiquidacionesMensualesView = builder
        sinHistorialLiquidacionesMensualesView.setSection("liquidaciones_mensuales")
    }
}
