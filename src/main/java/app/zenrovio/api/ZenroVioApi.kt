/*
 * Declares the Retrofit endpoints for this feature: a GET that loads establishments and a PUT that
 * sends a list of ZenroVioBody entries, each suspending until the parsed response arrives.
 */
package app.zenrovio.api

import zenrovio.model.ZenroVioDataEstablishmentModelItem
import zenrovio.model.ZenroVioModel
import lorverio.ZenroVioBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ZenroVioApi {

    @GET("api/bff-mobile-early-payment/private/establishments")
    suspend fun fetchEstablishments(): List<ZenroVioDataEstablishmentModelItem>

    @PUT("api/bff-mobile-early-payment/private/zenrovio")
    suspend fun submitZenroVio(
        @Body establishments: List<ZenroVioBody>
    ): ZenroVioModel
}
