/*
 * Declares the QR payment calls: bank and point-of-sale listings, creating payment intentions and
 * QRs, fetching QR images, payment links and signatures, and paging through transaction, online,
 * refunded and cancelled histories. Most calls are suspend and return ApiResult. The availability
 * checks return a bare Boolean and fetchQrSettings returns nothing, so their failures are not
 * reported through that wrapper.
 */
package app.data.remote

import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrBase64Data
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrIntentionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.RefundedAndCancelledQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.RubricData
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData

import app.domain.result.ApiResult

interface QrRepository {
    suspend fun isQrEnabled(): Boolean
    suspend fun getMultiBanks(): ApiResult<List<MultiBankItem>>
    suspend fun getPointSalesQr(): ApiResult<List<PointSalesQrModel>>
    suspend fun createQrIntention(qrId: String, amount: Double, reference: String): ApiResult<QrIntentionData>
    suspend fun getQrCode(qrId: String): ApiResult<String>
    /**
     * filters is nullable, so callers may omit it entirely rather than pass an empty map.
     */
    suspend fun getQrTransactionHistory(
        pageNumber: Int,
        itemsPerPage: Int,
        filters: Map<String, String>?
    ): ApiResult<QrTransactionHistoryData>
    suspend fun getTransactionFilters(): ApiResult<TransactionFilterData>
    suspend fun getRubric(): ApiResult<RubricData>
    suspend fun isQrAvailable(): Boolean
    suspend fun getQrImage(uuid: String): ApiResult<String>
    suspend fun hasPendingQr(): Boolean
    suspend fun getQrPaymentLink(qrUuid: String, orderId: String): ApiResult<String>
    /**
     * date, establishmentId and qrId are nullable and may be left out, while type must always be
     * given.
     */
    suspend fun getQrOnlineHistory(
        pageNumber: Int,
        itemsPerPage: Int,
        date: String?,
        establishmentId: String?,
        qrId: String?,
        type: String
    ): ApiResult<QrOnlineHistoryData>
    /**
     * Returns Unit, so whatever it loads is not handed back to the caller here.
     */
    suspend fun fetchQrSettings()
    suspend fun getQrBase64(uuid: String): ApiResult<QrBase64Data>
    suspend fun createPointSalesQr(data: QrCreatedData): ApiResult<PointSalesQrModel>
    /**
     * A success carries the edited QR's id.
     */
    suspend fun getQrSignature(account: String, alias: String, aliasActual: String): ApiResult<String>
    /**
     * Takes the same parameters as getCancelledQr: a page size and a date filter string.
     */
    suspend fun getRefundedAndCancelledQr(itemsPerPage: Int, filterDate: String): ApiResult<RefundedAndCancelledQrData>
    /**
     * The last payment received on the static QR [qrId].
     */
    suspend fun getQRDetailById(qrId: String): ApiResult<QrTransactionData>
    suspend fun getCancelledQr(itemsPerPage: Int, filterDate: String): ApiResult<RefundedAndCancelledQrData>
}
