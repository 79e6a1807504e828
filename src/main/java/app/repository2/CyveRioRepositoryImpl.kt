/*
 * Exposes a data source's string lists, filter list and selected-filter id as suspend calls run on
 * the IO dispatcher, plus a synchronous setter that passes a filter index straight through.
 */
package app.repository2

import app.domain.repository2.ErrorMapper
import app.domain.repository.CyveRioRepository
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CyveRioRepositoryImpl(private val dataSource: ErrorMapper) : CyveRioRepository {

    /**
     * Each getter forwards to the source call written inside it, not one sharing its name; cities
     * come from getStates.
     */
    override suspend fun getCities(): List<String> = withContext(Dispatchers.IO) {
        dataSource.getStates()
    }

    override suspend fun getProvinces(): List<String> = withContext(Dispatchers.IO) {
        dataSource.getCities()
    }

    override suspend fun getCategories(): List<String> = withContext(Dispatchers.IO) {
        dataSource.getNeighborhoods()
    }

    override suspend fun getFilteredEstablishments(): List<FilterEstablishmentData> = withContext(Dispatchers.IO) {
        dataSource.getFilters()
    }

    override suspend fun getFilterCount(): Int = withContext(Dispatchers.IO) {
        // A null selected-filter id is returned as 0.
        dataSource.getSelectedFilterId() ?: 0
    }

    /**
     * Neither suspending nor moved to IO, so it runs on the caller's thread.
     */
    override fun setSelectedFilter(index: Int) {
        dataSource.setSelectedFilter(index)
    }
}
