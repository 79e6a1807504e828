package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Fills the sale method holder from the event; a null payload leaves it unchanged.
 */
class SaleMethodFilterFunction(private val fragment: MainFilterFragment) : (LiveDataEvent) -> Unit {
    override fun invoke(event: LiveDataEvent) {
        // Unchecked cast: the event content is expected to be a list of MainFilterItem.
        val payload = (event.content as List<MainFilterItem>?)
        payload?.let { items ->
            val holder = fragment.saleMethodHolder
            val listener = SelectionListener(fragment)
            holder.items = items
            holder.selectionObserver = listener
            // Stays -1 when nothing is selected; for [false, true, true] it becomes 1, the first
            // selected item.
            var selectedIndex = -1
            for (idx in items.indices) {
                if (items[idx].isSelected) {
                    selectedIndex = idx
                    break
                }
            }
            holder.selectedPosition = selectedIndex
            fragment.binding.saleMethodHeader.setFilterData(fragment.saleMethodHolder)
        }
    }
}
