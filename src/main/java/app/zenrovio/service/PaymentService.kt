/*
 * Contract for payment operations that report their outcome as a Result2 value instead of
 * throwing, covering history pages, brand lists, link creation and operation lookup.
 */
package app.zenrovio.service

import app.core.result.Result2
import payment.model.PaymentBrandDataModel
import payment.model.PaymentHistoryDataModel
import payment.model.PaymentLinkDataModel
import payment.model.PaymentRefundModel

interface PaymentService {
    /**
     * page and size choose the slice of history to load; order and order_by may be null.
     */
    suspend fun fetchDetails(
        page: Int,
        size: Int,
        order: String?,
        order_by: String?
    ): Result2<PaymentHistoryDataModel>

    suspend fun fetchItems(): Result2<List<PaymentBrandDataModel>>

    /**
     * Every argument is a nullable string, and the implementation forwards each one unchanged into
     * the request body.
     */
    suspend fun submitRequest(
        no_establishment: String?,
        order_id: String?,
        amount: String?,
        expiration_time: String?,
        installment_number: String?
    ): Result2<PaymentLinkDataModel>

    suspend fun fetchOperation(operationId: String): Result2<PaymentRefundModel>
}
