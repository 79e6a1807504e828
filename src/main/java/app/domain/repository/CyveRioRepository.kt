package app.domain.repository

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

/**
 * Repository interface for filtering establishments by attributes
 */
interface CyveRioRepository {
    /**
     * Gets the filtered establishments
     */
    suspend fun getFilteredEstablishments(): List<FilterEstablishmentData>
    
    /**
     * Position is an index into the filter list; implementations define what an out-of-range value
     * does.
     */
    fun setSelectedFilter(position: Int)
    
    /**
     * Lookups below feed the filter choices shown to the user.
     */
    suspend fun getFilterCount(): Int
    suspend fun getCities(): List<String>
    suspend fun getProvinces(): List<String>
    suspend fun getCategories(): List<String>
}
