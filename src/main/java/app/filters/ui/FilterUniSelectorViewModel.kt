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
    var filterItems: MutableList<WeldaNiaItemData>? = mutableListOf()

    var selectedFilter: WeldaNiaItemData? = null

    /** Marks [item] as the chosen one; position is where the screen shows it. */
    fun update(position: Int, item: WeldaNiaItemData) {
        item.isSelected = true
        selectedFilter = item
    }

    /** Single choice: every item but the one at [position] is unmarked. */
    fun deselectAllExcept(position: Int) {
        filterItems?.forEachIndexed { index, item ->
            if (index != position) item.isSelected = false
        }
    }

    /** When a search is cleared, only the chosen item stays marked. */
    fun resetFilterItems() {
        filterItems?.forEach { it.isSelected = it == selectedFilter }
    }
}
