/*
 * Declares the suspend calls the QR feature makes to its backend: banks, filters, rubric,
 * transaction history, QR status, detail, receipt, summary, point-of-sale and editing. Every call
 * returns a Result2 that wraps either its typed model or a raw ApiResponse, so callers handle
 * success and failure from the return value. As suspend functions, they must be called from a
 * coroutine or another suspend function.
 */
package app.qr.api2

import app.core.result.Result2
import app.qr.QrBase64DataModel
import app.qr.QrIntentionDataModel
import app.qr.QrIntentionDataModel2
import app.qr.QrOnlineHistoryModel
import app.qr.QrTransactionHistoryDataModel
import zaltalio.QrCreatedBody
import zaltalio.QrEditBody
import zaltalio.QrIntentionBody
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiBankDataItem
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiQrDataModel
import com.melvalor.ecommerce_qr.data.remote.model.response.PointSalesMultiQrData
import com.melvalor.ecommerce_qr.data.remote.model.response.RubricModel
import com.melvalor.ecommerce_qr.data.remote.model.response.TransactionFiltersDataModel
import network.ApiResponse

interface QrService {
    suspend fun getMultiBanks(): Result2<List<MultiBankDataItem>>

    suspend fun getBankDetails(bankId: String): Result2<ApiResponse<*>>

    suspend fun getTransactionFilters(): Result2<TransactionFiltersDataModel>

    suspend fun getRubric(): Result2<RubricModel>

    /**
     * The date range and text are optional, while status must always be given.
     */
    suspend fun getQrTransactions(
        page: Int,
        size: Int,
        dateTo: String?,
        dateFrom: String?,
        text: String?,
        status: String
    ): Result2<QrOnlineHistoryModel>

    suspend fun getQrStatus(qrId: String, code: String): Result2<ApiResponse<*>>

    /**
     * Paged history with an optional filters map of string keys to string values.
     */
    suspend fun getFenteViaPage(
        page: Int,
        size: Int,
        filters: Map<String, String>?
    ): Result2<QrTransactionHistoryDataModel>

    /**
     * Detail and receipt take a numeric qrId, while summary and collection status take it as a
     * String.
     */
    suspend fun getQrDetail(qrId: Int, code: String): Result2<QrIntentionDataModel2>

    suspend fun getQrReceipt(qrId: Int, code: String): Result2<QrIntentionDataModel2>

    suspend fun getQrSummary(qrId: String): Result2<QrBase64DataModel>

    suspend fun getQrCollectionStatus(qrId: String): Result2<ApiResponse<*>>

    suspend fun getPointSalesMultiQr(request: QrCreatedBody): Result2<PointSalesMultiQrData>

    suspend fun getQrDetailByCode(
        code: String,
        request: QrIntentionBody
    ): Result2<QrIntentionDataModel>

    suspend fun getMultiQrData(): Result2<MultiQrDataModel>

    suspend fun getQrFilteredData(qrId: String, request: QrEditBody): Result2<ApiResponse<*>>
}
