package ui.qr.refund

import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.dorvelor.mobile.comercios.R

import navigation.NavigationUtils

class NavigateToHistoryAction(
    private val fragment: RefundAndCancellationQrFragment
) : () -> Unit {
    override fun invoke() {
        // Passing false keeps the history screen on the stack and removes everything above it.
        NavigationUtils.findNavController(fragment).popBackStack(R.id.fenteViaFragment, false)
    }
}
