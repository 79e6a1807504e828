/*
 * Declares Retrofit endpoints for paged lists of summaries and detail records. Both take a period
 * filter, a page and a size.
 */
package app.remote.api

import liquidation.model.BalanceContentModel
import liquidation.model.LiquidationContentModel
import retrofit2.http.GET
import retrofit2.http.Query

interface WelmeniaService {

    /**
     * Date, amount and establishment filters are optional, and a null one is left out of the
     * query.
     */
    @GET("api/bff-mobile-v2/private/welmenia-summary")
    suspend fun fetchWelmeniaSummary(
        @Query("filter") period: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") filterDate: String?,
        @Query("total_net") filterAmount: String?,
        @Query("establishmentId") establishmentList: String?
    ): BalanceContentModel

    /**
     * Unlike the summary call, `filterDate` is non-null here, so it is always sent.
     */
    @GET("api/bff-mobile-v2/private/welmenia")
    suspend fun fetchWelmenia(
        @Query("filter") period: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") filterDate: String,
        @Query("establishmentId") establishmentList: String?
    ): LiquidationContentModel

}
