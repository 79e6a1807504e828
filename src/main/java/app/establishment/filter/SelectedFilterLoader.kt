/*
 * Builds the sale-method filter rows and a leading "Todas" row, then posts them through the view
 * model. "Todas" is selected when every category is selected. A single category row is selected
 * only when exactly one sale method is chosen.
 */
package app.establishment.filter

import app.filter.ui.MainFilterItem
import com.melvalor.core_app.helper.LiveDataEvent

class SelectedFilterLoader(private val viewModel: CyveRioViewModel) {

    suspend fun load() {
        val saleMethods = viewModel.repository.getCategories()

        // This is true when categories are empty. For categories [A, B] with selected {A, B}, no
        // row is selected and "Todas" is.
        val allSelected = viewModel.selectedSaleMethods.containsAll(saleMethods)

        val listOfSaleMethodItems = saleMethods.map {
            MainFilterItem(
                title = it,
                isSelected = if (allSelected) {
                    false
                } else if (viewModel.selectedSaleMethods.size == 1 && viewModel.selectedSaleMethods.contains(it)) {
                    true
                } else {
                    false
                },
                isEnabled = false
            )

        }
            .sortedWith(SelectedFirstComparator())
            .sortedWith(LabelComparator())

        viewModel.buildSubHeaders()

        val allItem = MainFilterItem(
            brand = null,
            title = "Todas",
            isSelected = allSelected,
            isEnabled = false
        )
        viewModel.saleMethodItemsMutable.setValue(LiveDataEvent(listOf(allItem) + listOfSaleMethodItems))
    }

    /**
     * Every row here has isEnabled false, so this sort leaves the order unchanged and only the
     * selected-first sort moves rows.
     */
    class SelectedFirstComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isEnabled != o2.isEnabled -> compareValues(!o2.isEnabled, !o1.isEnabled)
                else -> 0
            }
        }
    }

    class LabelComparator : Comparator<MainFilterItem> {
        override fun compare(o1: MainFilterItem, o2: MainFilterItem): Int {
            return when {
                o1.isSelected != o2.isSelected -> compareValues(o2.isSelected, o1.isSelected)
                else -> 0
            }
        }
    }
}
