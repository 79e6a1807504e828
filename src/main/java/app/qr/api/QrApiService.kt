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
import mo.z_2
import oo.a_2
import oo.b_2
import oo.f_2
import oo.o_2
import oo.p_2
import oo.s_2
import oo.t_2
import oo.u_2
import zaltalio.CancelAndRefundZaltaLio
import zaltalio.QrCreatedBody
import zaltalio.QrEditBody
import zaltalio.QrIntentionBody

interface QrApiService {

    /**
     * Paths are relative, so they resolve against the client's base URL; every endpoint sits under
     * the private product-qr route.
     */
    @f_2("api/bff-mobile-ecommerce/private/product-qr/payment-options")
    suspend fun getPaymentOptions(): RubricModel

    @f_2("api/bff-mobile-ecommerce/private/product-qr/banks")
    suspend fun getBanks(): List<MultiBankDataItem>

    /**
     * The request body is serialized from QrCreatedBody; the response describes the created
     * point-of-sale QR data.
     */
    @o_2("api/bff-mobile-ecommerce/private/product-qr")
    suspend fun createStaticQr(
        @a_2 body: QrCreatedBody
    ):PointSalesMultiQrData

    /**
     * The path placeholder is filled from id, so the intention is created under that static QR.
     */
    @o_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions")
    suspend fun createIntention(
        @s_2("staticQrId") id: String,
        @a_2 body: QrIntentionBody
    ):QrIntentionDataModel

    /**
     * All six query parameters are required; page and size drive pagination.
     */
    @f_2("api/bff-mobile-ecommerce/private/product-qr/intentions")
    suspend fun getIntentions(
        @t_2("page") page: Int,
        @t_2("size") size: Int,
        @t_2("date") filterDate: String,
        @t_2("establishment_number") establishmentId: String,
        @t_2("modality") modality: String,
        @t_2("intentionType") intentionType: String
    ):QrOnlineHistoryModel

    @f_2("api/bff-mobile-ecommerce/private/product-qr")
    suspend fun getQrList(): MultiQrDataModel

    /**
     * Each map entry becomes its own query parameter next to page and size, so filters can vary
     * without changing this signature.
     */
    @f_2("api/bff-mobile-ecommerce/private/product-qr/transactions")
    suspend fun getTransactions(
        @t_2("page") page: Int,
        @t_2("size") size: Int,
        @u_2 filters:MutableMap<String,String>
    ):QrTransactionHistoryDataModel

   /**
    * The raw response wrapper is returned, so callers inspect status and body themselves.
    */
   @p_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun updateStaticQr(
       @s_2("staticQrId") staticQrId: String,
       @a_2 qrEditBody: QrEditBody
   ):z_2<*>

    /**
     * The argument order differs from the path order; binding is by placeholder name, not
     * position.
     */
    @b_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun deleteIntention(
        @s_2("id")  id: String,
        @s_2("staticQrId") staticQrId: String,
    ):z_2<*>

    @b_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun deleteStaticQr(
        @s_2("staticQrId")  staticQrId: String,
    ):z_2<*>

    /**
     * The branch name goes into a path segment, so it is encoded as part of the URL.
     */
    @b_2("api/bff-mobile-ecommerce/private/product-qr/branches/{branch}")
    suspend fun deleteBranch(
        @s_2("branch")  branchName: String,
    ):z_2<*>

    @f_2("api/bff-mobile-ecommerce/private/product-qr/transactions-filters")
    suspend fun getTransactionsFilters(): TransactionFiltersDataModel

    /**
     * Same method and path as updateIntentionDetails; only the method name differs.
     */
    @p_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun updateIntention(
        @s_2("staticQrId") staticQrId: String,
        @s_2("id") id: Int,
        @a_2 body: CancelAndRefundZaltaLio,
    ): QrIntentionDataModel2


    /**
     * Identical request to updateIntention; both send CancelAndRefundZaltaLio.
     */
    @p_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}/intentions/{id}")
    suspend fun updateIntentionDetails(
        @s_2("staticQrId") staticQrId: String,
        @s_2("id") id: Int,
        @a_2 body: CancelAndRefundZaltaLio,
    ): QrIntentionDataModel2

    @f_2("api/bff-mobile-ecommerce/private/product-qr/{staticQrId}")
    suspend fun getStaticQr(@s_2("staticQrId") staticQrId:String): QrBase64DataModel
}
