/*
 * Declares the suspend calls a remote payment source provides: the brand list, one page of payment
 * history between a start and an end date, a payment link from title, amount, description, email
 * and cuit, and refund data for one payment id. Each call returns its data wrapped in ApiResult.
 */
package payment.remote

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryResponseData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import app.domain.result.ApiResult

interface PaymentRemoteService {
    suspend fun fetchBrands(): ApiResult<List<BrandData>>
    suspend fun fetchPaymentHistory(page: Int, size: Int, startDate: String, endDate: String): ApiResult<PaymentHistoryResponseData>
    suspend fun fetchPaymentLink(
        title: String,
        amount: String,
        description: String,
        email: String,
        cuit: String
    ): ApiResult<PaymentLinkData>

    suspend fun fetchRefundedPayment(paymentId: String): ApiResult<PaymentRefundedData>
}
