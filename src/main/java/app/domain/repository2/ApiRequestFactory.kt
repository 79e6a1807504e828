package app.domain.repository2

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

/**
 * These return plain values, not ApiResult, unlike the remote calls. Errors are not wrapped here.
 */
interface ApiRequestFactory {
    suspend fun updateFilter()
    suspend fun deleteEstablishment()
    suspend fun saveEstablishments(establishments: List<EstablishmentsData>)
    suspend fun isSynced(): Boolean
    suspend fun clearEstablishments()
    suspend fun searchEstablishments(searchText: String): List<EstablishmentsData>
    suspend fun getAllEstablishments(): List<EstablishmentsData>
    suspend fun getEstablishmentCount(): Int
    suspend fun getEstablishmentsByIds(ids: List<String>): List<EstablishmentsData>
    suspend fun saveFilter()
}
