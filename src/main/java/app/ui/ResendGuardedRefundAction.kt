/*
 * Click action for a footer button. It navigates to the refund screen with the fragment's
 * fenteViaDetailData, unless the button's label is the resend string, in which case it does
 * nothing.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import app.modules.ButtonStyle2
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment
import com.dorvelor.mobile.comercios.R

class ResendGuardedRefundAction (
    val content: Pair<Pair<ButtonStyle2, Int>, Boolean>,
    val fragment: FenteViaDetailsFragment) : () -> Unit {

    override fun invoke() {
        // content.first.second is the label string resource. The style and the enabled flag play
        // no part in this decision.
        if (content.first.second == R.string.qr_history_details_btn_resend) {
            // The resend button triggers no navigation
        }
        else {
            val controller = fragment.findNavController()
            controller.navigate(FenteViaDetailsDirections.goToPaymentQrRefundAction(fragment.args.fenteViaDetailData))
        }

    }
}
