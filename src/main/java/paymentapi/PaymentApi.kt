package paymentapi

import com.melvalor.core_app.domain.entity.payment.PaymentHistoryResponseData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentButton
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import app.domain.result.ApiResult

/**
 * Payment-related API operations.
 */
interface PaymentApi {
    
    /**
     * Retrieves the transaction list.
     * 
     * @param page The page number to start the list
     * @param pageSize The page size to iterate
     * @param startDate The start date for the list 
     * @param endDate The end date for the list
     * @return ApiResult with payment history
     */
    suspend fun getPaymentHistory(page:Int,pageSize:Int,startDate:String,endDate:String): ApiResult<PaymentHistoryResponseData>

    /**
     * Get the brands for the agreement associated to the user account.
     *
     * @return ApiResult with the brands for the agreement.
     */
    suspend fun getBrands(): ApiResult<List<BrandData>>

    /**
     * Retrieves the refund operation information.
     *
     * @param operationId The operation ID to refund
     *
     * @return ApiResult with the refunded operation
     */
    suspend fun getRefund(operationId: String): ApiResult<PaymentRefundedData>

    /**
     * Creates a payment link.
     *
     * @param paymentButton The PaymentButton object to create the payment link
     *
     * @return ApiResult with the payment link url
     */
    suspend fun createPaymentLink(paymentButton: PaymentButton): ApiResult<PaymentLinkData>
}
