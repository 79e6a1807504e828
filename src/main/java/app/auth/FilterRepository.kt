package app.auth

import app.data.dao.EstablishmentQueryDao
import app.data.preferences.SessionStore
import app.domain.repository.FilterDataSource
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

/**
 * Reads the filter values through [EstablishmentQueryDao] and persists the active
 * filter radius to preferences.
 */
class FilterRepository(
    private val preferences: SessionStore,
    private val dao: EstablishmentQueryDao,
) : FilterDataSource {

    /**
     * The three name lists come from separate columns of the same store.
     */
    override suspend fun getEstablishmentNames(): List<String> = dao.getFirstColumn()

    override suspend fun getSearchedNames(): List<String> = dao.getSecondColumn()

    override suspend fun getRecentNames(): List<String> = dao.getThirdColumn()

    /**
     * Each stored row becomes a filter entry carrying only its name and cuit.
     */
    override suspend fun getFilterEstablishments(): List<FilterEstablishmentData> = dao.replaceAll()
        .map {
            FilterEstablishmentData(
                fantasyName = it.fantasyName,
                idEstablishment = it.idEstablishment
            )
        }

    /**
     * The radius is kept under the main filters count preference, so both share one value.
     */
    override fun setFilterRadius(radius: Int) {
        preferences.setMainFiltersCount(radius)
    }

    override fun getFilterRadius(): Int? = preferences.getMainFiltersCount()
}
