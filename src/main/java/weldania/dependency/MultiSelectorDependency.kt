/*
 * Decides, from a multi-selector filter's selected items, whether each dependent filter should be
 * enabled, and reports each result through the callback. Selection dependencies enable dependents
 * only while nothing is selected. Otherwise the result depends on how many items are selected.
 */
package weldania.dependency

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.domain.entity.qr.DependencyWeldaNiaData
import com.dorvelor.mobile.comercios.domain.entity.qr.TypeOfDependencyWeldaNia

class MultiSelectorDependency (
    filter: WeldaNiaSealedClass.FilterMultiSelector,
    data: DependencyWeldaNiaData?,
    setDependencyCallback: (filterId: Int, setEnable:Boolean) -> Unit

) : FilterDependency(filter, data, setDependencyCallback) {

    override fun updateDependents(dependents: List<Int>) {

        val filter = filter as WeldaNiaSealedClass.FilterMultiSelector

        val selectionDependency = dependencyData?.typeOfDependency == TypeOfDependencyWeldaNia.SELECTION_DEPENDENCY

        dependents.forEach { dependent ->

            val itemsSelected = filter.filterItemDataListSelected
            // A null selection list is treated as zero items.
            val itemsSelectedQty = itemsSelected?.size?: 0

            val setEnable = if (selectionDependency) itemsSelected.isNullOrEmpty()
              else
                when (itemsSelectedQty) {
                    // With nothing picked, the dependents follow the filter's isAllOption setting.
                    0 -> filter.configurationData.isAllOption
                    // The result is only true when the single item's text equals the comparison
                    // text.
                    1 -> itemsSelected?.first()?.text == dependencyData?.comparisonText
                    else -> itemsSelected?.any { it.text == dependencyData?.comparisonText }
                }

            // If the selection list is null, any() is skipped and yields null, which becomes false
            // here. For example, items "A" and "B" with comparison text "B" give true.
            setDependencyCallback(dependent,
                setEnable?: false
            )
        }

    }

}
