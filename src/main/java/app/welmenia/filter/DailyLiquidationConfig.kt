/*
 * Supplies the daily liquidation screen's settings: day-precision display and API date patterns, a
 * filter request whose options depend on the selected establishment mode, and a filter summary and
 * chip list built only from the date filter. A shared screen reads these values through
 * LiquidationScreenConfig, so it can switch to the monthly variant without changing its own code.
 * The object holds no fields, so one instance can be reused across screens.
 */
package app.welmenia.filter

import analytics.GoogleAnalyticsEvent
import androidx.annotation.StringRes
import app.analytics.events.LiquidationEvents
import app.balance.BalanceAdapter
import app.filters.FilterChipAdapter
import app.filters2.FilterRequest
import app.filters2.dateQuery
import app.filters2.getDateFilter
import app.filters2.toDateChip
import com.melvalor.core_app.features.filters.FilterData
import com.dorvelor.mobile.comercios.R

class DailyLiquidationConfig : LiquidationScreenConfig {

    override fun getTitleResId(): Int = R.string.home_title_daily_welmenia
    override fun getTitleLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesDiariasView.build()

    /**
     * Display pattern of two-digit day, abbreviated month name and four-digit year; the detail and
     * header formats below use the same pattern.
     */
    override fun getDateFormat(): String = "dd MMM yyyy"
    /**
     * Day-precision pattern for values sent to the API, unlike the month-only pattern of the
     * monthly config.
     */
    override fun getApiDateFormat(): String = "yyyy-MM-dd"

    override fun reset() {

    }

    /**
     * Both branches add the payment-date filter and the same analytics tag. Only when the mode is
     * anything other than ALL does the request also get the amount filter. The builder is returned
     * unbuilt so the caller finishes it.
     */
    override fun createFilterRequest(establishmentSelected: BalanceAdapter.DisplayMode): FilterRequest.Builder {
        return if (BalanceAdapter.DisplayMode.ALL == establishmentSelected) {
            FilterRequest.Builder()
                .withFilterDate(R.string.title_filter_payment_date)
                .withAnalytics("sc_filtro_diarias")
        } else {
            FilterRequest.Builder()
                .withFilterDate(R.string.title_filter_payment_date)
                .withAmountFilter()
                .withAnalytics("sc_filtro_diarias")
        }
    }

    /**
     * The summary comes only from the date filter's query form, so other entries in the map never
     * change it; a null result passes straight through to the caller.
     */
    override fun buildFilterSummary(filters: java.util.HashMap<String, FilterData>): String? =
        filters.getDateFilter().dateQuery()

    /**
     * Always a single-element list holding the date chip; the nullable element type matches the
     * interface, so consumers must accept a null entry.
     */
    override fun buildFilterItems(filters: java.util.HashMap<String, FilterData>): List<FilterChipAdapter.FilterItem?> {
        val date = filters.getDateFilter()

        return listOf(
            date.toDateChip(),
        )
    }

    override fun getTotalLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesDiariasView.build()
    override fun getTotalAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.sinHistorialLiquidacionesDiariasView.build()
    override fun getGrossAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoDiaView.build()
    override fun getNetAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesDiariasErrorCargarView.build()
    override fun getCommissionLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesDiariasFiltradasView.build()
    override fun getDiscountLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoDiaErrorView.build()
    override fun getRefundLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesDiariasTapDetalle.build()
    override fun getStatusLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoDiaTapCompartir.build()
    override fun getPaymentDateLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesDiariasTapDetalleDia.build()

    override fun getDetailDateFormat(): String = "dd MMM yyyy"

    override fun getHeaderDateFormat(): String = "dd MMM yyyy"

    @StringRes
    override fun getEmptyResId(): Int = R.string.home_title_empty_liquidation

    override fun getErrorResId(): Int = R.string.home_title_error_state

    override fun getEmptyStateIcon(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesDiariasTapFiltrar.build()
}
