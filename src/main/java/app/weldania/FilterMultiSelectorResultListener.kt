/*
 * Handles the multi-selector filter's fragment result for one index. It normalizes the returned
 * keys and items, stores the items on the view model's filter for that index and the keys in its
 * secondary-filter map, then calls buildDependencies and posts UpdateQrFilters. Both sealedClass
 * and the stored entry must be FilterMultiSelector, or the casts throw.
 */
package app.weldania

import android.os.Bundle
import app.qr.state.UpdateQrFilters
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.WeldaNiaFragment
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass

class FilterMultiSelectorResultListener(
    private val index: Int,
    private val fragment: WeldaNiaFragment,
    private val sealedClass: WeldaNiaSealedClass
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val keys = result.getStringArrayList("keys")
        val dataSelected = result.getParcelableArrayList<WeldaNiaItemData>("dataSelected")
        val defaultIndex = WeldaNiaFragment.defaultIndex
        val isAllOption =
            (sealedClass as WeldaNiaSealedClass.FilterMultiSelector).configurationData.isAllOption
        // A selection counts only when both lists are non-empty; if either is missing or empty,
        // both are saved as empty lists.
        val hasSelected = !keys.isNullOrEmpty() && !dataSelected.isNullOrEmpty()
        var keysToSaved: List<String>? = if (hasSelected) keys?.toList() else emptyList()
        var dataSelectedToSaved: List<WeldaNiaItemData>? =
            if (hasSelected) dataSelected?.toMutableList() else emptyList()
        // Selecting every option is stored as no selection
        if (isAllOption) {
            // With 5 filter items and 5 returned keys, the sizes match and both lists are cleared;
            // only the counts are compared.
            val isAllSelected = keysToSaved?.size == sealedClass.filterItemDataList?.size
            if (isAllSelected) {
                keysToSaved = emptyList()
                dataSelectedToSaved = emptyList()
            }
        }

        // With no filtersByKey map nothing is stored, but dependencies are still rebuilt and the
        // update is still posted.
        fragment.viewModel.filtersByKey?.let { filtersByKey ->

            val filtersSecondary = fragment.viewModel.secondaryFilters

            (filtersByKey[index.toString()] as WeldaNiaSealedClass.FilterMultiSelector).also {
                it.filterItemDataListSelected = dataSelectedToSaved
                keysToSaved?.toMutableList()?.let { copyKeys ->
                    // Replaces the keys stored for this filter with the new selection
                    val filtersSecond = filtersSecondary[index.toString()]
                    filtersSecond?.clear()
                    filtersSecondary[index.toString()] = copyKeys
                }
            }
        }
        fragment.viewModel.buildDependencies()
        fragment.viewModel.events.postValue(LiveDataEvent(UpdateQrFilters(index)))

    }
}
