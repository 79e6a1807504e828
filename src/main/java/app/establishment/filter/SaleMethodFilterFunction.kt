/*
 * Observer for sale-method events that fills the fragment's sale-method holder with the items, a
 * selection listener and the first selected index, then hands the holder to the sale-method filter
 * view.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import app.filter.ui.MainFilterItem
import kotlinx.coroutines.launch
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

class SaleMethodFilterFunction(private val fragment: MainFilterFragment) : (LiveDataEvent<List<MainFilterItem>>) -> Unit {
    override fun invoke(event: LiveDataEvent<List<MainFilterItem>>) {
        val payload = event.getContent()
        // If getContent returns null, nothing is updated.
        payload?.let { items ->
            val holder = fragment.saleMethodHolder
            // Each selection change launches SaleMethodSelectionCoroutine with the chosen methods.
            val listener: (List<String>) -> Unit = { methods ->
                fragment.viewModel.viewModelScope.launch { SaleMethodSelectionCoroutine(fragment.viewModel, methods)() }
            }
            holder.items = items
            holder.selectionObserver = listener
            // Stays -1 when no item is selected; for example, flags [false, true, true] give 1,
            // the first match.
            var selectedIndex = -1
            for (idx in items.indices) {
                if (items[idx].isSelected) {
                    selectedIndex = idx
                    break
                }
            }
            holder.selectedPosition = selectedIndex
            fragment.binding.filterSaleMethod.setFilterData(fragment.saleMethodHolder)
        }
    }
}
