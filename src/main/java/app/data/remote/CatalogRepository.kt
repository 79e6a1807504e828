/*
 * Declares the catalog lookups as suspend calls. Provinces, offices, nationalities and PEP
 * categories come wrapped in ApiResult, so callers branch on success or failure. Localities are
 * fetched per ownerId as plain strings.
 */
package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData

import app.domain.result.ApiResult

interface CatalogRepository {
    suspend fun getProvinces(): ApiResult<List<ProvinceData>>
    suspend fun getOffices(): ApiResult<List<OfficeData>>
    suspend fun getNationalities(): ApiResult<List<NationalityData>>
    suspend fun getLocalitiesByProvince(ownerId: String): ApiResult<List<String>>
    suspend fun getPepCategories(): ApiResult<List<PepCategoryData>>
    /**
     * The only call that returns its entity unwrapped, so its failures are not reported through
     * ApiResult.
     */
    suspend fun getCatalogs(): Catalogs
}
