package app.domain.repository

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import app.domain.result.ApiResult

/**
 * Repository interface for Establishment-related operations
 */
interface EstablishmentRepository {
    /**
     * Fetches establishments
     * @return ApiResult containing list of establishments or error
     */
    suspend fun fetchEstablishments(): ApiResult<List<EstablishmentsData>>
    
    /**
     * Gets establishments locally
     * @return ApiResult containing list of establishments from local storage
     */
    suspend fun fetchLocalEstablishments(): ApiResult<List<EstablishmentsData>>
    
    /**
     * Searches establishments
     * @param query The search query to filter establishments
     * @return ApiResult containing list of filtered establishments
     */
    suspend fun searchEstablishments(query: String): ApiResult<List<EstablishmentsData>>
    
    /**
     * Saves establishments to local storage
     * @param establishments List of establishments to save
     */
    suspend fun saveEstablishments(establishments: List<EstablishmentsData>)
    
    /**
     * Checks if establishments are already cached in local storage
     */
    suspend fun isEstablishmentsCached(): Boolean
    
    /**
     * Clears all establishments from local storage
     */
    suspend fun clearEstablishments()
    
    /**
     * Gets the number of cached establishments
     */
    suspend fun getEstablishmentCount(): Int
    
    /**
     * Obtiene los IDs de los establecimientos
     * 
     * @return ApiResult que contiene la lista de IDs de establecimientos
     */
    suspend fun getEstablishmentIds(): ApiResult<List<String>>
    
    /**
     * Checks if there are any establishments cached
     */
    suspend fun hasEstablishments(): Boolean
    
    /**
     * Obtiene los IDs de los establecimientos favoritos
     * 
     * @return ApiResult que contiene la lista de IDs de establecimientos favoritos
     */
    suspend fun getFavoriteIds(): ApiResult<List<String>>
    
    /**
     * Obtiene establecimientos por una lista de IDs específicos
     * 
     * @param ids Lista de IDs de establecimientos a obtener
     * @return ApiResult con los establecimientos correspondientes a los IDs proporcionados
     */
    suspend fun fetchEstablishmentsByIds(ids: List<String>): ApiResult<List<EstablishmentsData>>
}
