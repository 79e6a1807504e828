/*
 * Serves province, office, nationality, locality, pep category and full catalog lookups by passing
 * each call straight to CatalogService and returning its result unchanged, with no caching or
 * mapping.
 */
package app.repository.impl

import app.api.account.CatalogService
import app.data.remote.CatalogRepository
import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData
import app.domain.result.ApiResult

class CatalogRepositoryImpl(private val dataSource: CatalogService) : CatalogRepository {

    override suspend fun getProvinces(): ApiResult<List<ProvinceData>> = dataSource.getProvinces()

    override suspend fun getOffices(): ApiResult<List<OfficeData>> = dataSource.getOffices()

    override suspend fun getNationalities(): ApiResult<List<NationalityData>> = dataSource.getNationalities()

    /**
     * The province string is forwarded as the only argument of getLocalities, and the result is a
     * plain list of strings.
     */
    override suspend fun getLocalitiesByProvince(province: String): ApiResult<List<String>> = dataSource.getLocalities(province)

    override suspend fun getPepCategories(): ApiResult<List<PepCategoryData>> = dataSource.getPepCategories()

    /**
     * Unlike the other lookups, Catalogs is returned without an ApiResult wrapper, so callers get
     * no Success or Failure to branch on.
     */
    override suspend fun getCatalogs(): Catalogs = dataSource.getCatalogs()

}
