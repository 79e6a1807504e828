package app.filters.ui

import analytics.AnalyticsTracker
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import ui.base.AnalyticsViewModel

class FilterUniSelectorViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    /**
     * Starts empty, and the declared type is read-only, so callers replace the whole list.
     */
    var filterItems: List<WeldaNiaItemData> = mutableListOf()

    var selectedFilter: WeldaNiaItemData? = null
}
