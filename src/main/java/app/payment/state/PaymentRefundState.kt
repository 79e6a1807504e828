package app.payment.state

import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentRefundedData
import ui.base.ServiceResult

sealed class PaymentRefundState : ServiceResult {
    /**
     * Idle is a payload-free state, distinct from PaymentRefundSuccess.
     */
    object Idle : PaymentRefundState()
    data class PaymentRefundSuccess(val data: PaymentRefundedData) : PaymentRefundState()

    /** The user chose not to refund; the confirmation screen goes back to the history. */
    object Cancelled : PaymentRefundState()
}
