/*
 * Implements the QR repository over the remote service. Every service call returns a Result2, and
 * the private toApiResult turns a success into ApiResult.Success through the given mapper and an
 * error into ApiResult.Failure through toApiError. Calls whose reply is a raw ApiResponse first
 * pass through checked, so a non-2xx status is already an error when mapping starts. Their
 * successes carry the id that was passed in, not anything from the body. Tutorial flags go
 * straight to the tutorial store without a network call, and getQRDetailById is built on
 * getQrTransactionHistory rather than on the service directly.
 */
package qrdata

import app.core.result.Result2
import app.data.remote.QrRepository
import app.domain.result.ApiResult
import app.domain.result.toApiError
import app.qr.api2.QrService
import com.dorvelor.mobile.comercios.domain.entity.qr.MultiBankItem
import com.dorvelor.mobile.comercios.domain.entity.qr.PointSalesQrModel
import com.dorvelor.mobile.comercios.domain.entity.qr.QrBase64Data
import com.dorvelor.mobile.comercios.domain.entity.qr.QrCreatedData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrIntentionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionData
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import app.domain.result.ApiError
import com.dorvelor.mobile.comercios.domain.entity.qr.RefundedAndCancelledQrData
import com.dorvelor.mobile.comercios.domain.entity.qr.RubricData
import com.dorvelor.mobile.comercios.domain.entity.qr.TransactionFilterData
import net.quavotia.toErrorModel
import network.ApiResponse
import onboarding.TutorialStateStore
import retrofit2.HttpException
import zaltalio.QrEditBody
import zaltalio.QrIntentionBody

/**
 * [QrRepository] de la app: cada operación llama al [QrService] remoto y pasa su modelo a la
 * entidad que leen las pantallas; los tutoriales del QR (venta e historial) se recuerdan en
 * [tutorialStorage].
 */
class CombinedQrService(
    private val qrService: QrService,
    private val tutorialStorage: TutorialStateStore
) : QrRepository {

    /** Whether the QR-history tutorial was already seen. */
    override suspend fun isQrEnabled(): Boolean = tutorialStorage.hasSeenPaymentFenteVia()

    /**
     * Each bank maps through MultiBankDataItem.toEntity, where a missing name or CBU list becomes
     * empty.
     */
    override suspend fun getMultiBanks(): ApiResult<List<MultiBankItem>> =
        qrService.getMultiBanks().toApiResult { banks -> banks.map { it.toEntity() } }

    /** The point-of-sale list; each branch gets its position as temporary id. */
    override suspend fun getPointSalesQr(): ApiResult<List<PointSalesQrModel>> =
        qrService.getMultiQrData().toApiResult { data ->
            data.pointSales.mapIndexed { index, pointSale -> pointSale.toEntity(index) }
        }

    /**
     * qrId is passed beside a QrIntentionBody holding amount and reference, and the reply becomes
     * QrIntentionData with its nested QR data.
     */
    override suspend fun createQrIntention(qrId: String, amount: Double, reference: String): ApiResult<QrIntentionData> =
        qrService.getQrDetailByCode(qrId, QrIntentionBody(amount, reference)).toApiResult { it.toEntity() }

    /** Deletes the static QR [qrId]; the success carries that id. */
    override suspend fun getQrCode(qrId: String): ApiResult<String> =
        qrService.getBankDetails(qrId).checked().toApiResult { qrId }

    /**
     * filters may be null and is forwarded untouched; getQRDetailById calls this with page 0, one
     * item and a single qr_id filter.
     */
    override suspend fun getQrTransactionHistory(
        pageNumber: Int,
        itemsPerPage: Int,
        filters: Map<String, String>?
    ): ApiResult<QrTransactionHistoryData> =
        qrService.getFenteViaPage(pageNumber, itemsPerPage, filters).toApiResult { it.toEntity() }

    /**
     * The filter options come back mapped as they are; a missing payment method list stays null.
     */
    override suspend fun getTransactionFilters(): ApiResult<TransactionFilterData> =
        qrService.getTransactionFilters().toApiResult { it.toEntity() }

    /**
     * The rubric comes back as nested business areas, banks, accounts, brands and establishments,
     * and each level is rebuilt by its own mapper.
     */
    override suspend fun getRubric(): ApiResult<RubricData> =
        qrService.getRubric().toApiResult { it.toEntity() }

    /** Whether the sell-QR tutorial was already seen. */
    override suspend fun isQrAvailable(): Boolean = tutorialStorage.hasSeenPaymentQr()

    /** Deletes the branch (point of sale) [uuid] with its QRs; the success carries its name. */
    override suspend fun getQrImage(uuid: String): ApiResult<String> =
        qrService.getQrCollectionStatus(uuid).checked().toApiResult { uuid }

    /** Marks the QR-history tutorial as seen. */
    override suspend fun hasPendingQr(): Boolean {
        // The flag is written before the return, and the result is always true, so it signals
        // completion only.
        tutorialStorage.markPaymentFenteViaSeen()
        return true
    }

    /** Cancels the payment intention [qrUuid] of the static QR [orderId]. */
    override suspend fun getQrPaymentLink(qrUuid: String, orderId: String): ApiResult<String> =
        qrService.getQrStatus(qrUuid, orderId).checked().toApiResult { qrUuid }

    /**
     * date, establishmentId and qrId may be null and go to the service as they are; type is always
     * required.
     */
    override suspend fun getQrOnlineHistory(
        pageNumber: Int,
        itemsPerPage: Int,
        date: String?,
        establishmentId: String?,
        qrId: String?,
        type: String
    ): ApiResult<QrOnlineHistoryData> =
        qrService.getQrTransactions(pageNumber, itemsPerPage, date, establishmentId, qrId, type)
            .toApiResult { it.toEntity() }

    /** Marks the sell-QR tutorial as seen. */
    override suspend fun fetchQrSettings() {
        // Only the sell-QR flag is touched here; the history flag is set by hasPendingQr.
        tutorialStorage.markPaymentQrSeen()
    }

    override suspend fun getQrBase64(uuid: String): ApiResult<QrBase64Data> =
        qrService.getQrSummary(uuid).toApiResult { it.toEntity() }

    /**
     * A new point of sale has no list position, so it gets TEMP_ID_EMPTY instead of the index that
     * getPointSalesQr assigns.
     */
    override suspend fun createPointSalesQr(data: QrCreatedData): ApiResult<PointSalesQrModel> =
        qrService.getPointSalesMultiQr(data.toBody()).toApiResult { it.toEntity(PointSalesQrModel.TEMP_ID_EMPTY) }

    /** Edits the static QR [account]: new name [alias] and account (CBU) [aliasActual]. */
    override suspend fun getQrSignature(account: String, alias: String, aliasActual: String): ApiResult<String> =
        qrService.getQrFilteredData(account, QrEditBody(alias, aliasActual)).checked().toApiResult { account }

    /** Asks to cancel or refund the payment [itemsPerPage] of the static QR [filterDate]. */
    override suspend fun getRefundedAndCancelledQr(itemsPerPage: Int, filterDate: String): ApiResult<RefundedAndCancelledQrData> =
        qrService.getQrDetail(itemsPerPage, filterDate).toApiResult { it.toEntity() }

    /**
     * Takes the same inputs and gives the same result type as getRefundedAndCancelledQr, but reads
     * through getQrReceipt.
     */
    override suspend fun getCancelledQr(itemsPerPage: Int, filterDate: String): ApiResult<RefundedAndCancelledQrData> =
        qrService.getQrReceipt(itemsPerPage, filterDate).toApiResult { it.toEntity() }

    /** The newest transaction of the static QR [qrId]; none is a 404. */
    override suspend fun getQRDetailById(qrId: String): ApiResult<QrTransactionData> =
        when (val page = getQrTransactionHistory(0, 1, mapOf("qr_id" to qrId))) {
            is ApiResult.Success -> page.data.content.firstOrNull()?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(ApiError(code = 404, message = "Sin pagos en el QR $qrId"))
            is ApiResult.Failure -> page
        }

    /**
     * A success runs map on its value and wraps the result; an error is converted from its
     * errorModel, and map is never called.
     */
    private inline fun <T, R> Result2<T>.toApiResult(map: (T) -> R): ApiResult<R> = when (this) {
        is Result2.Success -> ApiResult.Success(map(value))
        is Result2.Error -> ApiResult.Failure(errorModel.toApiError())
    }

    /** A raw response that is not 2xx becomes the error its body describes. */
    private fun <T : ApiResponse<*>> Result2<T>.checked(): Result2<T> =
        if (this is Result2.Success && !value.isSuccessful) Result2.Error(HttpException(value).toErrorModel()) else this
}
