/*
 * Holds the item map, the chosen keys and a separate pending key list as mutable fields for the
 * filter screens to read and change; it has no logic of its own.
 */
package weldania.ui

import analytics.AnalyticsTracker
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import ui.base.AnalyticsViewModel

class FilterSelectorViewModel(
    analyticsTracker: AnalyticsTracker
) : AnalyticsViewModel(analyticsTracker){
    var itemMap: MutableMap<String, WeldaNiaItemData>? = mutableMapOf()
    var selectedKeys: MutableList<String>? = mutableListOf()
    var pendingKeys: ArrayList<String> = arrayListOf()
}
