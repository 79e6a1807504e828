/*
 * Base class pairing a filter and its dependency rules with a callback that enables or disables
 * filters by id.
 */
package weldania.dependency

import com.dorvelor.mobile.comercios.domain.entity.qr.DependencyWeldaNiaData

abstract class FilterDependency(
    val filter: Any,
    val dependencyData: DependencyWeldaNiaData?,
    val setDependencyCallback: (filterId: Int, setEnable: Boolean) -> Unit,
) {

    /**
     * Subclasses call setDependencyCallback once per id in dependents.
     */
    abstract fun updateDependents(dependents: List<Int>)

}
