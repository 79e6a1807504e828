/*
 * Handles the uni-selector filter's fragment result. The marked item, if any, becomes the
 * filterItemDataSelected of the FilterUniSelector stored under filterIndex, and UpdateQrFilters is
 * posted for that index.
 */
package app.weldania

import android.os.Bundle
import app.qr.state.UpdateQrFilters
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.WeldaNiaFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.FilterFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass

class FilterUniSelectorResultListener(
    private val filterIndex: Int,
    private val fragment: WeldaNiaFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // The chosen item is the marked one in the result's item list. With none marked nothing is
        // updated or emitted.
        val filterDataSelected = (result.get(FilterFragment.KEY_FILTER_ITEMS) as? List<*>)?.filterIsInstance<WeldaNiaItemData>()?.firstOrNull { it.isSelected }
        filterDataSelected?.let {
            val defaultIndex = WeldaNiaFragment.defaultIndex
            val filters = fragment.viewModel.filtersByKey
            // Without a filtersByKey map the item is not stored, yet the update for filterIndex is
            // still posted; the stored entry must be a FilterUniSelector or the cast throws.
            filters?.let { filtersByKey ->
                (filtersByKey[filterIndex.toString()] as WeldaNiaSealedClass.FilterUniSelector)
                    .filterItemDataSelected = it
            }
            fragment.viewModel.events.postValue(LiveDataEvent(UpdateQrFilters(filterIndex)))
        }

    }
}
