/*
 * Declares suspend reads of the merchant onboarding catalogs: provinces, offices, nationalities,
 * localities and PEP categories, each wrapped in ApiResult. getCatalogs instead returns Catalogs
 * directly, with no ApiResult wrapper.
 */
package app.api.account

import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData
import app.domain.result.ApiResult

/**
 * Contrato de los catálogos del onboarding de comercio.
 */
interface CatalogService {
    // ── Catálogos del onboarding ──────────────────────────────────────────────────
    suspend fun getProvinces(): ApiResult<List<ProvinceData>>
    suspend fun getOffices(): ApiResult<List<OfficeData>>
    suspend fun getNationalities(): ApiResult<List<NationalityData>>
    /**
     * Localities are plain strings, not entities, and each request is made for one province.
     */
    suspend fun getLocalities(province: String): ApiResult<List<String>>
    suspend fun getPepCategories(): ApiResult<List<PepCategoryData>>

    /** Snapshot de los catálogos guardados. */
    suspend fun getCatalogs(): Catalogs
}
