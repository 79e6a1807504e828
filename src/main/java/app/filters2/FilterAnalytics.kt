/*
 * Prebuilt analytics event builders for the daily and monthly settlement filters, created once on
 * first use and shared by every caller. The two filter events come from EventBuilderFactory with
 * only a section, while the two apply events come from EventBuilderFactoryAlt and also carry
 * details naming the apply-filter tap.
 */
package app.filters2

import analytics.GoogleAnalyticsEvent
import app.dispatch.EventBuilderFactoryAlt
import tracking.EventBuilderFactory

/**
 * Constructores de eventos de analítica para los filtros.
 */
object FilterAnalytics {

    val dailyFilterEvent: GoogleAnalyticsEvent.Builder =
        EventBuilderFactory.newEventBuilder(null, null, 3, null, "filtrar_liquidaciones_diarias")
            .apply { setSection("liquidaciones_diarias") }

    val monthlyFilterEvent: GoogleAnalyticsEvent.Builder =
        EventBuilderFactory.newEventBuilder(null, null, 3, null, "filtrar_liquidaciones_mensuales")
            .apply { setSection("liquidaciones_mensuales") }

    /**
     * Same event name as dailyFilterEvent; only the details value tells an apply tap apart.
     */
    val dailyApplyEvent: GoogleAnalyticsEvent.Builder =
        EventBuilderFactoryAlt.newEventBuilder(null, null, 3, null, "filtrar_liquidaciones_diarias")
            .apply {
                setSection("liquidaciones_diarias")
                setDetails("liquidaciones_diarias_tap_aplicar_filtro")
            }

    val monthlyApplyEvent: GoogleAnalyticsEvent.Builder =
        EventBuilderFactoryAlt.newEventBuilder(null, null, 3, null, "filtrar_liquidaciones_mensuales")
            .apply {
                setSection("liquidaciones_mensuales")
                setDetails("liquidaciones_mensuales_tap_aplicar_filtro")
            }
}
