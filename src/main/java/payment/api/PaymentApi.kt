/*
 * Declares the Retrofit suspend endpoints of the payment-button backend: a paged history that can
 * be bounded by dates, the brand list, link creation from a PaymentBody, and refund data for one
 * operation. Each call suspends until the body is converted to its model. A non-2xx response or a
 * network failure surfaces as an exception, not as a null result.
 */
package payment.api

import app.payment.model.PaymentBody
import payment.model.PaymentBrandDataModel
import payment.model.PaymentHistoryDataModel
import payment.model.PaymentLinkDataModel
import payment.model.PaymentRefundModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Payment links (payment buttons): history, brands, creation and refund lookup.
 */
interface PaymentApi {

    /**
     * Retrofit leaves a null startDate or endDate out of the query string; page and size are
     * always sent.
     */
    @GET("api/bff-mobile-ecommerce/private/payment-button")
    suspend fun fetchDetails(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): PaymentHistoryDataModel

    @GET("api/bff-mobile-ecommerce/private/payment-button/brands")
    suspend fun fetchItems(): List<PaymentBrandDataModel>

    @POST("api/bff-mobile-ecommerce/private/payment-button")
    suspend fun submitRequest(@Body body: PaymentBody): PaymentLinkDataModel

    /**
     * The map carries "operation_id".
     */
    @GET("api/bff-mobile-ecommerce/private/payment-button/refund")
    suspend fun fetchOperation(@QueryMap params: Map<String, String>): PaymentRefundModel
}
