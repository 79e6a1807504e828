/*
 * Declares a suspending Retrofit GET that returns one page of chargebacks; a null establishments
 * value leaves that query parameter out.
 */
package api2

import movements.api.MovementPage
import retrofit2.http.GET
import retrofit2.http.Query

interface ChargebackApi {
    @GET("api/bff-mobile-v2/private/chargeback")
    suspend fun getChargebacks(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("establishmentId") establishments: String?
    ): MovementPage
}
