/*
 * Defines what a liquidation list screen reads to get its title, date patterns, analytics events,
 * empty and error texts, and filter behavior. The filter methods form one path:
 * createFilterRequest sets up the filter picker, and the resulting map of FilterData is turned
 * into a query string by buildFilterSummary and into chips by buildFilterItems. The
 * implementations shown keep no state.
 */
package app.welmenia.filter

import analytics.GoogleAnalyticsEvent
import androidx.annotation.StringRes
import app.balance.BalanceAdapter
import app.filters.FilterChipAdapter
import app.filters2.FilterRequest
import com.melvalor.core_app.features.filters.FilterData
import java.util.HashMap

/**
 * Per-screen settings for a welmenia list, so one screen can serve both daily and monthly
 * views by swapping the implementation.
 */
interface LiquidationScreenConfig {
    fun getTitleResId(): Int
    fun getTitleLabel(): GoogleAnalyticsEvent
    fun getDateFormat(): String
    fun getApiDateFormat(): String

    fun reset()

    /**
     * Returns an unbuilt builder so the caller can finish it; implementations may offer different
     * filters per display mode.
     */
    fun createFilterRequest(establishmentSelected: BalanceAdapter.DisplayMode): FilterRequest.Builder

    /**
     * Null means there is no usable filter to send; each implementation reads only the map keys
     * its own request produces.
     */
    fun buildFilterSummary(filters: HashMap<String, FilterData>): String?

    fun buildFilterItems(filters: HashMap<String, FilterData>): List<FilterChipAdapter.FilterItem?>

    fun getTotalLabel(): GoogleAnalyticsEvent
    fun getTotalAmountLabel(): GoogleAnalyticsEvent
    fun getGrossAmountLabel(): GoogleAnalyticsEvent
    fun getNetAmountLabel(): GoogleAnalyticsEvent
    fun getCommissionLabel(): GoogleAnalyticsEvent
    fun getDiscountLabel(): GoogleAnalyticsEvent
    fun getRefundLabel(): GoogleAnalyticsEvent
    fun getStatusLabel(): GoogleAnalyticsEvent
    fun getPaymentDateLabel(): GoogleAnalyticsEvent

    fun getDetailDateFormat(): String

    fun getHeaderDateFormat(): String

    @StringRes
    fun getEmptyResId(): Int

    @StringRes
    fun getErrorResId(): Int

    fun getEmptyStateIcon(): GoogleAnalyticsEvent
}
