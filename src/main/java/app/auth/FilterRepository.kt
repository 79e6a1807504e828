/*
 * Exposes establishment filter options read from EstablishmentQueryDao and stores the chosen
 * filter id in SessionStore.
 */
package app.auth

import app.data.dao.EstablishmentQueryDao
import app.data.preferences.SessionStore
import app.domain.repository2.ErrorMapper
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

/**
 * Reads the filter values through [EstablishmentQueryDao] and persists the active
 * filter radius to preferences.
 */
class FilterRepository(
    private val preferences: SessionStore,
    private val dao: EstablishmentQueryDao,
) : ErrorMapper {

    override suspend fun getStates(): List<String> = dao.getFirstColumn()

    override suspend fun getCities(): List<String> = dao.getSecondColumn()

    override suspend fun getNeighborhoods(): List<String> = dao.getThirdColumn()

    /**
     * Each row returned by replaceAll is reduced to its fantasy name and establishment id, and all
     * other row fields are dropped.
     */
    override suspend fun getFilters(): List<FilterEstablishmentData> = dao.replaceAll()
        .map {
            FilterEstablishmentData(
                fantasyName = it.fantasyName,
                idEstablishment = it.idEstablishment
            )
        }

    /**
     * The id is written through setMainFiltersCount and read back by getSelectedFilterId through
     * getMainFiltersCount, so both methods must keep using this same preference pair.
     */
    override fun setSelectedFilter(id: Int) {
        preferences.setMainFiltersCount(id)
    }

    override fun getSelectedFilterId(): Int? = preferences.getMainFiltersCount()
}
