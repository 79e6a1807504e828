/*
 * Declares the suspend Retrofit calls for government plans: listing, submitting, deleting and
 * reading their status, all on one private path, with status on its subpath.
 */
package api.tellenor

import tellenor.TelleNorBody
import app.model.SelvaLinStatusModel
import app.model.TelleNorItemModel
import app.model.TelleNorModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface TelleNorApi {

    @GET("api/bff-mobile-v2/private/government-plans")
    suspend fun getPlans(): List<TelleNorItemModel>

    @POST("api/bff-mobile-v2/private/government-plans")
    suspend fun submitPlan(@Body body: TelleNorBody): TelleNorModel

    /**
     * Returns the raw Response, so callers can check the outcome of a delete whose body has no
     * declared type.
     */
    @DELETE("api/bff-mobile-v2/private/government-plans")
    suspend fun deletePlans(): Response<*>

    @GET("api/bff-mobile-v2/private/government-plans/status")
    suspend fun getPlansStatus(): SelvaLinStatusModel
}
