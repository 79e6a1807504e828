package app.ui

import app.navigation.NavigationUtils
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment

/**
 * Opens the refund screen, passing along the detail data this fragment received as its argument.
 */
class GoToRefundAction (val fragment: FenteViaDetailsFragment) : () -> Unit {
    override fun invoke() {
        val controller = NavigationUtils.findNavController(fragment)
        NavigationUtils.navigate(
            controller,
            FenteViaDetailsDirections.goToPaymentQrRefundAction(fragment.args.fenteViaDetailData))
    }
}
