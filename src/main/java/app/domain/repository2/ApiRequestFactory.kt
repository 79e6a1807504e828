/*
 * Declares suspending operations on establishment lists: saving, removing, clearing, counting,
 * searching by text, and fetching all of them or fetching by IDs. Establishment and favorite ID
 * lookups may return null.
 */
package app.domain.repository2

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData

interface ApiRequestFactory {
    suspend fun getEstablishmentIds(): List<String>?
    suspend fun removeEstablishments()
    suspend fun saveEstablishments(establishments: List<EstablishmentsData>)
    suspend fun hasEstablishments(): Boolean
    suspend fun clearEstablishments()
    suspend fun searchEstablishments(searchText: String): List<EstablishmentsData>
    suspend fun getEstablishments(): List<EstablishmentsData>
    suspend fun getEstablishmentCount(): Int
    suspend fun fetchEstablishmentsByIds(ids: List<String>): List<EstablishmentsData>
    suspend fun getFavoriteIds(): List<String>?
}
