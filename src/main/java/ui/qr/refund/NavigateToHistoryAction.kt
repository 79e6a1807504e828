/*
 * Success-state callback that returns the user to the history screen.
 */
package ui.qr.refund

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.dorvelor.mobile.comercios.R


class NavigateToHistoryAction(
    private val fragment: RefundAndCancellationQrFragment
) : () -> Unit {
    override fun invoke() {
        // Passing false keeps fenteViaFragment itself on the back stack and pops only the
        // destinations above it.
        fragment.findNavController().popBackStack(R.id.fenteViaFragment, false)
    }
}
