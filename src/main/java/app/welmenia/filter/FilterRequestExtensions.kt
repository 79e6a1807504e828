/*
 * Chainable steps on FilterRequest.Builder. Each step sets one field on the builder and returns
 * the same builder. Calling a step twice simply replaces the earlier value.
 */
package app.welmenia.filter

import androidx.annotation.StringRes
import app.filters2.FilterRequest
import com.melvalor.core_app.features.filters.FilterData

/**
 * Builder steps the liquidation configs use to say which filters the filter screen offers: a set
 * filter (even without values) is offered, a null one is not.
 */
fun FilterRequest.Builder.withFilterDate(@StringRes title: Int): FilterRequest.Builder = apply {
    filterDate = FilterData.FilterDate(title = title)
}

/**
 * Offers the month-based date filter, built with FilterData's default values.
 */
fun FilterRequest.Builder.withFilterDateByMonth(): FilterRequest.Builder = apply {
    filterDateByMonth = FilterData.FilterDateByMonth()
}

/**
 * Offers the amount filter, also built with its default values.
 */
fun FilterRequest.Builder.withAmountFilter(): FilterRequest.Builder = apply {
    filterAmount = FilterData.FilterAmount()
}

/** The screen name logged by the filter screen. */
fun FilterRequest.Builder.withAnalytics(analytics: String): FilterRequest.Builder = apply {
    this.analytics = analytics
}
