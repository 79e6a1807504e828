/*
 * Decides, from a single-selector filter's chosen item, whether each dependent filter should be
 * enabled, and reports each result through the callback. Selection dependencies enable dependents
 * only while nothing is chosen. Other dependencies enable them unless the chosen item's text
 * equals the comparison text.
 */
package weldania.dependency

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.domain.entity.qr.DependencyWeldaNiaData
import com.dorvelor.mobile.comercios.domain.entity.qr.TypeOfDependencyWeldaNia

class UniSelectorDependency(
    filter: WeldaNiaSealedClass.FilterUniSelector,
    data: DependencyWeldaNiaData?,
    setDependencyCallback: (filterId: Int, setEnable:Boolean) -> Unit

) : FilterDependency(filter, data, setDependencyCallback) {

    override fun updateDependents(dependents: List<Int>) {

        val filter = filter as WeldaNiaSealedClass.FilterUniSelector

        val selectionDependency = dependencyData?.typeOfDependency == TypeOfDependencyWeldaNia.SELECTION_DEPENDENCY

        // With no chosen item and non-null comparison text, null differs from the text, so the
        // dependents are enabled.
        dependents.forEach { dependent ->

            val setEnable = if (selectionDependency) filter.filterItemDataSelected == null
              else !(filter.filterItemDataSelected?.text  == dependencyData?.comparisonText)

            setDependencyCallback(dependent,
                setEnable
            )
        }

    }

}
