/*
 * Retry callback for the cancellation error screen, chosen for RefundState.Empty; it delegates to
 * the fragment's retry().
 */
package ui.qr.refund

import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment

class RetryCancellationAction(
    private val fragment: RefundAndCancellationQrFragment
) : () -> Unit {
    override fun invoke() {
        fragment.retry()
    }
}
