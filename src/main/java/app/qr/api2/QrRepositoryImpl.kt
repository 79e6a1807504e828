/*
 * Adapts the QR API service to the QrService contract so that callers get Result2 values instead
 * of thrown exceptions. Each override makes one call on the shared api object and runs it inside
 * withContext(Dispatchers.IO). It wraps what that call returns in Result2.Success. Any Exception
 * raised inside the try is turned into Result2.Error through toErrorModel. Only getMultiBanks and
 * getFenteViaPage change data on the way: the first filters the returned list and the second
 * replaces a null map.
 */
package app.qr.api2

import app.core.result.Result2
import app.qr.QrBase64DataModel
import app.qr.QrIntentionDataModel
import app.qr.QrIntentionDataModel2
import app.qr.QrOnlineHistoryModel
import app.qr.QrTransactionHistoryDataModel
import app.qr.api.QrApiService
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiBankDataItem
import com.melvalor.ecommerce_qr.data.remote.model.response.MultiQrDataModel
import com.melvalor.ecommerce_qr.data.remote.model.response.PointSalesMultiQrData
import com.melvalor.ecommerce_qr.data.remote.model.response.RubricModel
import com.melvalor.ecommerce_qr.data.remote.model.response.TransactionFiltersDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponse
import net.quavotia.toErrorModel
import network.ServiceLocator
import zaltalio.CancelAndRefundZaltaLio
import zaltalio.QrCreatedBody
import zaltalio.QrEditBody
import zaltalio.QrIntentionBody

class QrRepositoryImpl : QrService {
    /**
     * Created once, when the repository is constructed, and shared by every method below. If
     * creation throws, it happens in the constructor, outside every try block, so it is not turned
     * into a Result2.Error.
     */
    val api = ServiceLocator.get(false).create(QrApiService::class.java)
    override suspend fun getMultiBanks(): Result2<List<MultiBankDataItem>> {
        return try {
            // withContext suspends the caller until the IO-dispatched block finishes, and the
            // block's last value becomes the Success payload. The same pattern repeats in every
            // method.
            Result2.Success(
                withContext(Dispatchers.IO) {
                    // Banks whose cbuList is null or empty are dropped before wrapping. For
                    // example, three banks where one has a null list and one an empty list yield a
                    // one-item Success. An empty response gives Success with an empty list, not an
                    // Error.
                    api.getBanks()
                        .filter { !it.cbuList.isNullOrEmpty() }
                }
            )
        } catch (e: Exception) {
            // toErrorModel maps the caught exception to the model that Result2.Error carries, so
            // failures reach callers only as values.
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * Returns the response of deleteStaticQr for the id, typed only as ApiResponse<*>, so callers
     * must cast to read a payload.
     */
    override suspend fun getBankDetails(id: String): Result2<ApiResponse<*>> {
        return try {
            Result2.Success(
                withContext(Dispatchers.IO) { api.deleteStaticQr(id) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun getTransactionFilters(): Result2<TransactionFiltersDataModel> {
        return try {
            Result2.Success(
                withContext(Dispatchers.IO) {
                     api.getTransactionsFilters() }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun getRubric(): Result2<RubricModel> {
        return try {
            Result2.Success(
                withContext(Dispatchers.IO) { api.getPaymentOptions() }
            )
        } catch (e: Exception) {

            Result2.Error(e.toErrorModel())
        }
    }


    /**
     * All six arguments go to getIntentions positionally in this same order, so the two lists must
     * stay aligned. A null filter or date is forwarded as null.
     */
    override suspend fun getQrTransactions(
        page: Int,
        size: Int,
        filter: String?,
        dateFrom: String?,
        dateTo: String?,
        params: String
    ): Result2<QrOnlineHistoryModel> {
        return try{
                Result2.Success(
                    withContext(Dispatchers.IO) {
                        api.getIntentions(
                            page, size,filter, dateFrom, dateTo, params
                        )
                    }
                )

            }
            catch (e: Exception) {

                Result2.Error(e.toErrorModel())
            }
    }

    /**
     * Both id and state pass unchanged to deleteIntention, and its response comes back as
     * ApiResponse<*>.
     */
    override suspend fun getQrStatus(
        id: String,
        state: String
    ): Result2<ApiResponse<*>> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.deleteIntention(id, state) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun getFenteViaPage(
        page: Int,
        size: Int,
        reqParams: Map<String, String>?
    ): Result2<QrTransactionHistoryDataModel> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.getTransactions(
                    page, size, reqParams ?: mapOf()
                ) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * This sends updateIntention with a fresh empty CancelAndRefundZaltaLio, and amount is passed as
     * a whole Int.
     */
    override suspend fun getQrDetail(
        amount: Int,
        id: String
    ): Result2<QrIntentionDataModel2> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) {
                    api.updateIntention(
                        id,
                        amount,
                        body = CancelAndRefundZaltaLio()
                    ) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * Same call shape as getQrDetail but through updateIntentionDetails; both always send a
     * default CancelAndRefundZaltaLio.
     */
    override suspend fun getQrReceipt(
        amount: Int,
        id: String
    ): Result2<QrIntentionDataModel2> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.updateIntentionDetails(
                    id, amount, body = CancelAndRefundZaltaLio()
                ) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * The QrBase64DataModel from getStaticQr is wrapped as is, and nothing is decoded here.
     */
    override suspend fun getQrSummary(id: String): Result2<QrBase64DataModel> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.getStaticQr(id) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * Returns the response of deleteBranch for the id as an untyped ApiResponse<*>.
     */
    override suspend fun getQrCollectionStatus(id: String): Result2<ApiResponse<*>> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.deleteBranch(id) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * The QrCreatedBody is sent to createStaticQr unchanged, with no validation in this method.
     */
    override suspend fun getPointSalesMultiQr(entry: QrCreatedBody): Result2<PointSalesMultiQrData> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.createStaticQr(entry) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * Forwards the caller's QrIntentionBody to createIntention, unlike getQrDetail, which builds
     * its own body.
     */
    override suspend fun getQrDetailByCode(
        id: String,
        request: QrIntentionBody
    ): Result2<QrIntentionDataModel> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.createIntention(id, request) }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * The full getQrList result is wrapped without filtering, unlike getMultiBanks.
     */
    override suspend fun getMultiQrData(): Result2<MultiQrDataModel> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.getQrList() }
            )
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    /**
     * Sends the QrEditBody to updateStaticQr for the id and returns its untyped ApiResponse<*>.
     */
    override suspend fun getQrFilteredData(
        id: String,
        request: QrEditBody
    ): Result2<ApiResponse<*>> {
        return try{
            Result2.Success(
                withContext(Dispatchers.IO) { api.updateStaticQr(id, request) }
            )
        } catch (e: Exception){
            Result2.Error(e.toErrorModel())
        }
    }


}
