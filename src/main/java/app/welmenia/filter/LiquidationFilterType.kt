/*
 * Chooses the filter screen's type from a liquidation config with a single type check.
 */
package app.welmenia.filter

import com.melvalor.core_app.features.filters.FilterFragments

/**
 * The filter screen's parent type for a liquidation list: daily or monthly welmenia. Kept apart
 * from the configs because it names the filter screen (FilterFragments), which joins the build
 * with the shared dispatchers.
 */
val LiquidationScreenConfig.filterType: FilterFragments.FilterType
    get() = if (this is DailyLiquidationConfig) {
        // Only DailyLiquidationConfig gets the daily type.
        FilterFragments.FilterType.DAILY_WELMENIA
    } else {
        // Every other config, including any added later, falls through to the monthly type.
        FilterFragments.FilterType.MONTHLY_WELMENIA
    }
