/*
 * Implements PaymentApi by forwarding each call to PaymentRemoteService and returning its
 * ApiResult unchanged, so success and error wrapping come from the service. Only createPaymentLink
 * reshapes input, flattening a PaymentButton into separate arguments.
 */
package payment.repository

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryResponseData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentButton
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import app.domain.result.ApiResult
import payment.remote.PaymentRemoteService
import paymentapi.PaymentApi

/**
 * Repository that delegates payment operations to the remote data source
 *
 */
class PaymentRepositoryImpl (private val dataSource: PaymentRemoteService): PaymentApi {

    override suspend fun getPaymentHistory(
        page: Int,
        pageSize: Int,
        startDate: String,
        endDate: String
    ): ApiResult<PaymentHistoryResponseData> =
        dataSource.fetchPaymentHistory(page, pageSize, startDate, endDate)

    override suspend fun getBrands(): ApiResult<List<BrandData>> =
        dataSource.fetchBrands()

    override suspend fun getRefund(id: String): ApiResult<PaymentRefundedData>  =
        dataSource.fetchRefundedPayment(id)

    override suspend fun createPaymentLink(button: PaymentButton): ApiResult<PaymentLinkData> {
        // Each safe call followed by toString() turns a missing establishment, installments or
        // payment method into the text "null", so the service receives that string rather than a
        // null value.
        return dataSource.fetchPaymentLink(
            button.establishment?.establishmentNumber.toString(),
            button.description,
            button.amount,
            button.installments?.value.toString(),
            button.paymentMethod?.value.toString()
            )
    }

}
