/*
 * Works out, from a date filter's current value, whether each dependent filter should be enabled,
 * and reports each result through the callback. Selection dependencies enable dependents only
 * while no date is set. Other dependencies enable them unless the date equals the comparison text.
 */
package weldania.dependency

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.domain.entity.qr.DependencyWeldaNiaData
import com.dorvelor.mobile.comercios.domain.entity.qr.TypeOfDependencyWeldaNia

class DateFilterDependency(
    filter: WeldaNiaSealedClass.WeldaNiaDate,
    data: DependencyWeldaNiaData?,
    setDependencyCallback: (filterId: Int, setEnable:Boolean) -> Unit
) : FilterDependency(filter, data, setDependencyCallback) {

    override fun updateDependents(dependents: List<Int>) {

        // The constructor only accepts a WeldaNiaDate, so this cast cannot fail for instances
        // built here.
        val filter = filter as WeldaNiaSealedClass.WeldaNiaDate

        // A null dependencyData is not a selection dependency, so it uses the comparison branch.
        val selectionDependency = dependencyData?.typeOfDependency == TypeOfDependencyWeldaNia.SELECTION_DEPENDENCY

        // All dependents get the same value. In comparison mode, a null date with null comparison
        // text counts as equal, which disables the dependents.
        dependents.forEach { dependent ->

            val setEnable = if (selectionDependency) filter.stringDate.isNullOrEmpty()
            else !(filter.stringDate == dependencyData?.comparisonText)

            setDependencyCallback(dependent,
                setEnable
            )
        }

    }

}
