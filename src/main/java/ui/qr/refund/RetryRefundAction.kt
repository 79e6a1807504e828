/*
 * Retry callback for the refund error screen, chosen for RefundState.Idle; it delegates to the
 * fragment's retry().
 */
package ui.qr.refund

import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment

class RetryRefundAction(
    private val fragment: RefundAndCancellationQrFragment
) : () -> Unit {
    override fun invoke() {
        fragment.retry()
    }
}
