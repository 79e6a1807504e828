/*
 * Home screen view model built on AnalyticsViewModel, holding one private y_2 field.
 */
package app.home

import analytics.AnalyticsTracker
import androidx.lifecycle.y_2
import ui.base.AnalyticsViewModel

class HomeViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {

    private val mutableDefaultEvent = y_2<Any>()

    companion object
}
