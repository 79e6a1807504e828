/*
 * When invoked, navigates from the details fragment to the refund screen, passing the fragment's
 * current fenteViaDetailData through FenteViaDetailsDirections.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment

class GoToRefundAction (val fragment: FenteViaDetailsFragment) : () -> Unit {
    override fun invoke() {
        val controller = fragment.findNavController()
        controller.navigate(FenteViaDetailsDirections.goToPaymentQrRefundAction(fragment.args.fenteViaDetailData))
    }
}
