/*
 * Retrofit service that fetches reference lists under the compliance path: provinces, offices,
 * nationalities and PEP entries, plus the localities of a single province. Each call takes no
 * parameters except the localities lookup.
 */
package api2

import app.model.LocalityList
import app.model.NationalityList
import app.model.OfficeList
import app.model.PepList
import app.model.ProvinceList
import retrofit2.http.GET
import retrofit2.http.Path

interface ReferenceDataApi {

    @GET("api/bff-mobile-compliance/private/provinces")
    suspend fun getProvinces(): ProvinceList

    @GET("api/bff-mobile-compliance/private/offices")
    suspend fun getOffices(): OfficeList

    @GET("api/bff-mobile-compliance/private/nationalities")
    suspend fun getNationalities(): NationalityList

    /**
     * Expects a province id, which Retrofit percent-encodes into the path segment.
     */
    @GET("api/bff-mobile-compliance/private/provinces/{idProvince}/localities")
    suspend fun getLocalities(
        @Path("idProvince") idProvince: String
    ): LocalityList

    @GET("api/bff-mobile-compliance/private/peps")
    suspend fun getPeps(): PepList
}
