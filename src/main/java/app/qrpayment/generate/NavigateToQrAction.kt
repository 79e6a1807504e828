/*
 * Callback that asks the fragment's presenter to navigate, passing whether the network is
 * available as read from the fragment's context.
 */
package app.qrpayment.generate

import utils.isNetworkAvailable
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class NavigateToQrAction(
    private val fragment: PaymentQrFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            presenter.navigateTo(requireContext().isNetworkAvailable())
        }
    }
}
