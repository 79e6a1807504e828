/*
 * Declares Retrofit endpoints that download files. Both return the raw `Response` with an unparsed
 * body, so the caller checks the status and reads or streams the bytes itself.
 */
package app.remote.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ReceiptService {

    /**
     * The `encoded = true` parameters are inserted without further URL encoding, so callers must
     * pass values that are already encoded.
     */
    @GET("api/bff-mobile-transaction/private/transactions/live/ticket")
    suspend fun fetchLiveTicket(
        @Query("duplicated") duplicated: Boolean,
        @Query("finishDate", encoded = true) finishDate: String?,
        @Query("startDate", encoded = true) startDate: String?,
        @Query("paymentDate", encoded = true) paymentDate: String?,
        @Query("terminal") terminal: String?,
        @Query("merchant") merchant: String?,
    ): Response<ResponseBody>

    /**
     * Its parameters are encoded normally by Retrofit, and null ones are omitted.
     */
    @GET("api/bff-mobile-v2/private/welmenia/pdf")
    suspend fun fetchWelmeniaPdf(
        @Query("type") type: String?,
        @Query("date") filterDate: String?,
        @Query("establishmentId") establishmentId: String?
    ): Response<ResponseBody>

}
