/*
 * Supplies the monthly liquidation screen's settings, working at month precision throughout. The
 * filter request offers a month-range picker, and the chosen range is read back from the
 * "DATE_BY_MONTH" entry of the filter map. That range becomes a comma-separated query for the API
 * and a readable chip shown next to an amount chip. Unlike the daily config, the establishment
 * mode has no effect on the request.
 */
package app.welmenia.filter

import analytics.GoogleAnalyticsEvent
import androidx.annotation.StringRes
import app.analytics.events.LiquidationEvents
import app.balance.BalanceAdapter
import app.filters.FilterChipAdapter
import app.filters2.FilterRequest
import app.filters2.getAmountFilter
import app.filters2.toAmountChip
import app.ui2.formatMillis
import com.melvalor.core_app.features.filters.FilterData
import com.dorvelor.mobile.comercios.R

class MonthlyLiquidationConfig : LiquidationScreenConfig {

    override fun getTitleResId(): Int = R.string.home_title_monthly_welmenia
    override fun getTitleLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesMensualesView.build()

    /**
     * Full month name plus year; used for the range chip text.
     */
    override fun getDateFormat(): String = "MMMM yyyy"
    /**
     * Month-precision API pattern, applied to both ends of the range in the summary.
     */
    override fun getApiDateFormat(): String = "yyyy-MM"

    override fun reset() {
    }

    /**
     * The parameter is ignored, so every display mode gets the same month-range filter and
     * analytics tag.
     */
    override fun createFilterRequest(establishmentSelected: BalanceAdapter.DisplayMode): FilterRequest.Builder {
        return FilterRequest.Builder()
            .withFilterDateByMonth()
            .withAnalytics("sc_filtro_mensuales")
    }

    override fun buildFilterSummary(filters: java.util.HashMap<String, FilterData>): String? {
        // The safe cast gives null when the key is missing or holds another FilterData type, and
        // the summary is then null.
        val dateFilter = filters["DATE_BY_MONTH"] as? FilterData.FilterDateByMonth
        // Both bounds are required; a range with only one end produces no summary at all rather
        // than a partial one.
        val array = if (dateFilter?.dateFrom != null && dateFilter.dateTo != null) {
            val df = formatMillis(dateFilter.dateFrom, getApiDateFormat())
            val dt = formatMillis(dateFilter.dateTo, getApiDateFormat())
            // Joined below into "range,<from>,<to>", with each bound formatted using the yyyy-MM
            // pattern.
            listOf("range", df, dt)
        } else {
            null
        }
        // A null list stays null here, so the caller gets no query instead of an empty string.
        return array?.joinToString(",")
    }

    override fun buildFilterItems(filters: java.util.HashMap<String, FilterData>): List<FilterChipAdapter.FilterItem?> {
        // Uses the same lookup and both-bounds check as the summary, so the chip and the query
        // agree on what counts as a valid range.
        val dateFilter = filters["DATE_BY_MONTH"] as? FilterData.FilterDateByMonth

        return listOf(
            if (dateFilter?.dateFrom != null && dateFilter.dateTo != null) {
                FilterChipAdapter.FilterItem(
                    "${formatMillis(dateFilter.dateFrom, getDateFormat())} - ${formatMillis(dateFilter.dateTo, getDateFormat())}",
                    FilterChipAdapter.FilterType.DATE_BY_MONTH
                )
            } else {
                null
            },
            filters.getAmountFilter().toAmountChip()
        )
    }

    override fun getTotalLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesMensualesView.build()
    override fun getTotalAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.sinHistorialLiquidacionesMensualesView.build()
    override fun getGrossAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoMesView.build()
    override fun getNetAmountLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesMensualesErrorCargarView.build()
    override fun getCommissionLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesMensualesFiltradasView.build()
    override fun getDiscountLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoMesErrorView.build()
    override fun getRefundLabel(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesMensualesTapDetalle.build()
    override fun getStatusLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesPagoMesTapCompartir.build()
    override fun getPaymentDateLabel(): GoogleAnalyticsEvent = LiquidationEvents.detalleLiquidacionesMensualesTapDetalleMes.build()

    /**
     * Detail rows show only the month name, while the header format keeps the year.
     */
    override fun getDetailDateFormat(): String = "MMMM"

    override fun getHeaderDateFormat(): String = "MMMM yyyy"

    @StringRes
    override fun getEmptyResId(): Int = R.string.home_title_empty_monthly_liquidation

    override fun getErrorResId(): Int = R.string.home_title_monthly_error_state

    override fun getEmptyStateIcon(): GoogleAnalyticsEvent = LiquidationEvents.liquidacionesMensualesTapFiltrar.build()
}
