/*
 * Serves catalog lists (provinces, offices, nationalities, PEP categories and localities) through
 * a read-through cache. Each getter except getLocalities first asks CatalogStore and returns its
 * list when that list is non-empty. Otherwise it calls one DetailsRepository loader, maps the
 * remote entries into domain data with defaults for null fields, saves the result to the store and
 * wraps it in ApiResult. A remote error becomes ApiResult.Failure through mapToModel, and nothing
 * is stored. getCatalogs reads only the store, so it reflects whatever earlier getter calls saved.
 */
package app.catalog

import com.dorvelor.mobile.comercios.domain.entity.catalogs.Catalogs
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData

import app.api.account.CatalogService
import app.ui2.orDefault as default
import app.ui2.orDefault as defaultString
import app.domain.result.toApiError as mapToModel
import app.model.LocalityList
import app.model.NationalityList
import app.model.OfficeList
import app.model.PepList
import app.model.ProvinceList
import app.core.result.Result2
import app.remote.DetailsRepository
import app.domain.result.ApiResult
import compliance.store.CatalogStore

/**
 * preferences is the shared cache that every getter except getLocalities reads and writes, and it
 * is the only source getCatalogs uses.
 */
internal class CatalogRepository(
    private val catalogsServices: DetailsRepository,
    private val preferences: CatalogStore
) : CatalogService {
    override suspend fun getProvinces(): ApiResult<List<ProvinceData>> {
        val cachedProvinces = preferences.getProvinces()

        // An empty cached list counts as a miss, so a remote answer that mapped to an empty list
        // is saved but fetched again on the next call.
        if (cachedProvinces.isNotEmpty()) return ApiResult.Success(cachedProvinces)

       return when (val response = catalogsServices.loadSummary()) {
            is Result2.Success -> {
                // The cast assumes loadSummary succeeds with a ProvinceList; any other value type
                // throws ClassCastException here instead of producing a Failure.
                val getProvinces = (response.value as ProvinceList).provinces
                // A null provinces list becomes an empty list, and null fields fall back to empty
                // text or 0. A province with id 12 yields id "12" and alterId 12, while one with
                // no id yields "0" and 0.
                val provinces = getProvinces?.map{ provinceList ->
                    ProvinceData(
                        description = provinceList.name.defaultString { "" },
                        id = provinceList.id.default { 0 }.toString(),
                        alterId = provinceList.id.default { 0 },
                        genericCode = provinceList.code.defaultString { "" }
                    )
                }.orEmpty()
                // Saving before returning lets later calls and getCatalogs see the same list
                // without another request.
                preferences.saveProvinces(provinces)
                ApiResult.Success(provinces)
            }

            is Result2.Error -> {
                // On error the cache is left untouched, so the next call retries the network.
                ApiResult.Failure(response.errorModel.mapToModel())
            }
        }
    }

    override suspend fun getOffices(): ApiResult<List<OfficeData>> {
        val cachedOffices = preferences.getOffices()

        if (cachedOffices.isNotEmpty()) return ApiResult.Success(cachedOffices)

        return when (val response = catalogsServices.loadHistory()) {
            is Result2.Success -> {
                // loadHistory must yield an OfficeList. A null id defaults to 0 and a null name to
                // empty text.
                val getOffices = (response.value as OfficeList).offices
                val offices = getOffices?.map{ officeList ->
                    OfficeData(
                        id = officeList.id.default { 0 },
                        name = officeList.name.defaultString { "" }
                    )
                }.orEmpty()
                preferences.saveOffices(offices)
                ApiResult.Success(offices)
            }
            is Result2.Error -> {
                ApiResult.Failure(response.errorModel.mapToModel())            }
        }
    }

    override suspend fun getNationalities(): ApiResult<List<NationalityData>> {
        val cachedNationalities = preferences.getNationalities()

        if (cachedNationalities.isNotEmpty()) return ApiResult.Success(cachedNationalities)

        // Follows the same cache-then-fetch order as getProvinces, using loadSettings, whose value
        // must be a NationalityList.
        return when (val response = catalogsServices.loadSettings()) {
            is Result2.Success -> {
                val getNationalities = (response.value as NationalityList).nationalities
                val nationalities = getNationalities?.map{ nationalityList ->
                    NationalityData(
                        id = nationalityList.id.default { 0 },
                        name = nationalityList.name.defaultString { "" },
                        codeName = nationalityList.code.defaultString { "" }
                    )
                }.orEmpty()
                preferences.saveNationalities(nationalities)
                ApiResult.Success(nationalities)
            }
            is Result2.Error -> {

                ApiResult.Failure(response.errorModel.mapToModel())            }
        }
    }

    override suspend fun getLocalities(provinceId: String): ApiResult<List<String>> {
        // Localities depend on provinceId and are never cached, so every call goes to the network.
        return when (val response = catalogsServices.loadItem(provinceId)) {
            is Result2.Success -> {
                val localities = (response.value as LocalityList).localities

                // A null localities list from the response is returned as an empty list rather
                // than as a failure.
                ApiResult.Success(localities.orEmpty())
            }

            is Result2.Error -> {
                ApiResult.Failure(response.errorModel.mapToModel())
            }
        }
    }

    override suspend fun getPepCategories(): ApiResult<List<PepCategoryData>> {
        val cachedPepCategories = preferences.getPepCategories()

        if (cachedPepCategories.isNotEmpty()) return ApiResult.Success(cachedPepCategories)

        // PEP categories go through loadStatus and must arrive as a PepList. The id is kept as
        // idType and defaults to 0.
        return when (val response = catalogsServices.loadStatus()) {
            is Result2.Success -> {
                val getPepCategories = (response.value as PepList).pepCategories
                val pepCategories =
                    getPepCategories?.map { pepCategoryList ->
                        PepCategoryData(
                            idType = pepCategoryList.id.default { 0 },
                            description = pepCategoryList.name.defaultString { "" }
                        )
                    }.orEmpty()
                preferences.savePepCategories(pepCategories)
                ApiResult.Success(pepCategories)            }

            is Result2.Error -> {
                ApiResult.Failure(response.errorModel.mapToModel())
            }
        }
    }

    /**
     * Builds Catalogs purely from the store without network calls. Any list whose getter has not
     * yet succeeded is whatever the store currently returns, and that includes marital statuses,
     * which no method here saves.
     */
    override suspend fun getCatalogs(): Catalogs {
        return Catalogs(
            nationalities = preferences.getNationalities(),
            pepCategories = preferences.getPepCategories(),
            provinces = preferences.getProvinces(),
            offices = preferences.getOffices(),
            maritalStatus = preferences.getMaritalStatuses()
        )
    }
}
