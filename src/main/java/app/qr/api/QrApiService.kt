/*
 * Describes the QR product endpoints as a Retrofit interface under one private path prefix. It
 * covers payment options, banks, static QR create, read, update and delete, payment intentions,
 * transactions and their filters, and branch deletion. Every call is a suspend function, so
 * callers run it from a coroutine. Calls typed with a model get the response body parsed into it.
 * Calls returning Response<*> hand back the raw response, so the caller reads the status itself.
 */
package app.qr.api

import app.qr.QrBase64DataModel
import app.qr.QrIntentionDataModel
import app.qr.QrIntentionDataModel2
import app.qr.QrOnlineHistoryModel
import app.qr.QrTransactionHistoryDataModel
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiBankDataItem
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiQrDataModel
import com.melvalor.ecommerce_qr.data.remote.model.response.PointSalesMultiQrData
import com.melvalor.ecommerce_qr.data.remote.model.response.RubricModel
import com.melvalor.ecommerce_qr.data.remote.model.response.TransactionFiltersDataModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import zaltalio.CancelAndRefundZaltaLio
import zaltalio.QrCreatedBody
import zaltalio.QrEditBody
import zaltalio.QrIntentionBody

interface QrApiService {

    @GET("api/bff-mobile-ecommerce/private/product-qr/payment-options")
    suspend fun getPaymentOptions(): RubricModel

    @GET("api/bff-mobile-ecommerce/private/product-qr/banks")
    suspend fun getBanks(): List<MultiBankDataItem>

    /**
     * Posts to the collection path itself, while the update, delete and intention calls address
     * one QR through staticQrId in the path.
     */
    @POST("api/bff-mobile-ecommerce/private/product-qr")
    suspend fun createStaticQr(
        @Body body: QrCreatedBody
    ):PointSalesMultiQrData

    /**
     * The staticQrId path segment ties the new intention to an existing static QR.
     */
    @POST("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions")
    suspend fun createIntention(
        @Path("staticQrId") id: String,
        @Body body: QrIntentionBody
    ):QrIntentionDataModel

    /**
     * Page and size drive pagination; a null filter (date, establishment, modality) is left out of the query.
     */
    @GET("api/bff-mobile-ecommerce/private/product-qr/intentions")
    suspend fun getIntentions(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("date") filterDate: String?,
        @Query("establishment_number") establishmentId: String?,
        @Query("modality") modality: String?,
        @Query("intentionType") intentionType: String
    ):QrOnlineHistoryModel

    @GET("api/bff-mobile-ecommerce/private/product-qr")
    suspend fun getQrList(): MultiQrDataModel

    /**
     * Each entry of filters becomes its own query parameter beside page and size, so an empty map
     * sends only pagination.
     */
    @GET("api/bff-mobile-ecommerce/private/product-qr/transactions")
    suspend fun getTransactions(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @QueryMap filters:Map<String,String>
    ):QrTransactionHistoryDataModel

   @PUT("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun updateStaticQr(
       @Path("staticQrId") staticQrId: String,
       @Body qrEditBody: QrEditBody
   ):Response<*>

    /**
     * Retrofit binds path parameters by name, so the order of id and staticQrId in the signature
     * does not have to match the URL.
     */
    @DELETE("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun deleteIntention(
        @Path("id")  id: String,
        @Path("staticQrId") staticQrId: String,
    ):Response<*>

    @DELETE("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun deleteStaticQr(
        @Path("staticQrId")  staticQrId: String,
    ):Response<*>

    /**
     * branchName goes into the path as given; Retrofit URL-encodes path values unless told
     * otherwise.
     */
    @DELETE("api/bff-mobile-ecommerce/private/product-qr/branches/{branch}")
    suspend fun deleteBranch(
        @Path("branch")  branchName: String,
    ):Response<*>

    @GET("api/bff-mobile-ecommerce/private/product-qr/transactions-filters")
    suspend fun getTransactionsFilters(): TransactionFiltersDataModel

    /**
     * id is an Int here, while deleteIntention takes a String for the same path segment.
     */
    @PUT("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun updateIntention(
        @Path("staticQrId") staticQrId: String,
        @Path("id") id: Int,
        @Body body: CancelAndRefundZaltaLio,
    ): QrIntentionDataModel2


    /**
     * Identical request to updateIntention; both send CancelAndRefundZaltaLio.
     */
    @PUT("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun updateIntentionDetails(
        @Path("staticQrId") staticQrId: String,
        @Path("id") id: Int,
        @Body body: CancelAndRefundZaltaLio,
    ): QrIntentionDataModel2

    @GET("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun getStaticQr(@Path("staticQrId") staticQrId:String): QrBase64DataModel
}
