/*
 * Declares suspending lookups of state, city and neighborhood names and of filters, plus a plain
 * get and set of the selected filter ID, which may be null.
 */
package app.domain.repository2

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

interface ErrorMapper {
    suspend fun getStates(): List<String>
    suspend fun getCities(): List<String>
    suspend fun getNeighborhoods(): List<String>
    suspend fun getFilters(): List<FilterEstablishmentData>
    fun getSelectedFilterId(): Int?
    fun setSelectedFilter(id: Int)
}
