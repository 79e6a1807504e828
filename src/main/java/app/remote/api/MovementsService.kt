/*
 * Declares Retrofit endpoints for paged movement lists. Each call takes the page index and page
 * size, and any nullable filter left as null is omitted from the query.
 */
package app.remote.api

import movements.MovementsContentModel
import retrofit2.http.GET
import retrofit2.http.Query
import unified.movements.UnifiedMovementsContentModel

interface MovementsService {

    /**
     * Filters are passed as strings, so the caller formats dates, amounts and `qr` beforehand.
     */
    @GET("api/bff-mobile-transaction/private/movements")
    suspend fun fetchMovements(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("presentationDate") filterDate: String?,
        @Query("transactionAmount") filterAmount: String?,
        @Query("movementType") filterType: String?,
        @Query("establishmentId") establishmentIds: String?,
        @Query("qr") isQrType: String?
    ): UnifiedMovementsContentModel

    /**
     * Establishment ids and CUIT are optional narrowing filters, and the response uses a different
     * model from `fetchMovements`.
     */
    @GET("api/bff-mobile-transaction/private/transactions/live")
    suspend fun fetchLiveTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("establishmentId") establishmentIds: String?,
        @Query("establishmentCuit") establishmentCuit: String?
    ): MovementsContentModel

}
