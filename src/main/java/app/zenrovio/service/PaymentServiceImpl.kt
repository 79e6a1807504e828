/*
 * Implements PaymentService by calling the Retrofit PaymentApi on the IO dispatcher and wrapping
 * each response in Result2.Success. Every method follows the same shape. Any Exception thrown by
 * the call, such as an HTTP or I/O failure, is caught and turned into Result2.Error through
 * toErrorModel, so the exception never reaches callers.
 */
package app.zenrovio.service

import app.core.result.Result2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Exception
import net.quavotia.toErrorModel
import network.ServiceLocator
import payment.api.PaymentApi
import payment.model.PaymentBrandDataModel
import payment.model.PaymentHistoryDataModel
import payment.model.PaymentLinkDataModel
import payment.model.PaymentRefundModel
import app.payment.model.PaymentBody

class PaymentServiceImpl: PaymentService {

    /**
     * Built once when the class is constructed, so every call on this instance shares the same
     * PaymentApi proxy.
     */
    val service = ServiceLocator.getInstance(false).create(PaymentApi::class.java)

    override suspend fun fetchDetails(
        page: Int,
        size: Int,
        order: String?,
        order_by: String?
    ): Result2<PaymentHistoryDataModel> =
        try {
            // The try sits outside withContext, so an exception thrown on the IO thread comes back
            // to this coroutine and is caught here.
            withContext(Dispatchers.IO) {
                Result2.Success(service.fetchDetails(page, size, order, order_by))
            }
        } catch (e: Exception) {
             Result2.Error(e.toErrorModel())
        }

    override suspend fun fetchItems(): Result2<List<PaymentBrandDataModel>> =
        try {
            withContext(Dispatchers.IO) {
                Result2.Success(service.fetchItems())
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }

    override suspend fun submitRequest(
        no_establishment: String?,
        order_id: String?,
        amount: String?,
        expiration_time: String?,
        installment_number: String?
    ): Result2<PaymentLinkDataModel> =
        try {
            withContext(Dispatchers.IO) {
                // The five arguments are passed through as given, nulls included, and the sixth
                // PaymentBody field is always the fixed value "android".
                Result2.Success(service.submitRequest(PaymentBody(no_establishment, order_id, amount, expiration_time, installment_number, "android")))
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }

    override suspend fun fetchOperation(operationId: String): Result2<PaymentRefundModel> =
        try {
            withContext(Dispatchers.IO){
                // The operation id is sent as a single-entry map under the key operation_id.
                Result2.Success(service.fetchOperation(
                    mapOf("operation_id" to operationId)
                ))
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
}
