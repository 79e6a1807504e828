/*
 * Declares the contract for QR operations. Every suspend method reports its outcome through an
 * ApiResult instead of returning the value directly, so callers must unwrap success or failure
 * themselves. The history, refund and cancel queries page by offset. The four plain functions at
 * the end are not suspending and return nullable values.
 */
package qr.service

import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrBase64Data
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrIntentionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.RefundedAndCancelledQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.RubricData
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData
import app.domain.result.ApiResult

interface QrService {
    suspend fun getQrValue(id: String): ApiResult<String>

    suspend fun getTransactionFilters(): ApiResult<TransactionFilterData>
    suspend fun getRubric(): ApiResult<RubricData>
    /**
     * Pages with offset and limit. Either date bound may be null, but the ordering field and
     * direction must always be given.
     */
    suspend fun getOnlineFenteVia(
        offset: Int,
        limit: Int,
        dateFrom: String?,
        dateTo: String?,
        orderBy: String,
        orderType: String
    ): ApiResult<QrOnlineHistoryData>

    suspend fun generateQrString(
        productImage: String,
        description: String
    ): ApiResult<String>

    /**
     * Filters are passed as a string-to-string map, so any number of criteria can be sent,
     * including none as an empty map.
     */
    suspend fun getTransactionHistory(
        offset: Int,
        limit: Int,
        filters: Map<String, String>
    ): ApiResult<QrTransactionHistoryData>

    /**
     * Takes only an offset and one filter string. Unlike the history queries, there is no limit
     * parameter here.
     */
    suspend fun getRefundedQrs(offset: Int, filter: String): ApiResult<RefundedAndCancelledQrData>
    suspend fun getCancelledQrs(offset: Int, filter: String): ApiResult<RefundedAndCancelledQrData>

    suspend fun getQrBase64(idQr: String): ApiResult<QrBase64Data>

    suspend fun getQrStatus(idQr: String): ApiResult<String>
    suspend fun getPointSalesQrs(): ApiResult<List<PointSalesQrModel>>
    suspend fun getMultiBankItems(): ApiResult<List<MultiBankItem>>

    suspend fun createQrIntention(
        description: String,
        amount: Double,
        establishmentId: String
    ): ApiResult<QrIntentionData>

    suspend fun sendQrNotification(qrId: String, establishmentCuitId: String, email: String): ApiResult<String>

    suspend fun createPointSalesQr(quotedAmount: QrCreatedData): ApiResult<PointSalesQrModel>

    /**
     * These return nullable types, so a caller must handle null as its own outcome and not read it
     * as false or as completed.
     */
    fun isQrEnabled(): Boolean?
    fun isOnlinePaymentEnabled(): Boolean?
    fun clearQrCache(): Unit?
    fun refreshQrData(): Unit?
}
