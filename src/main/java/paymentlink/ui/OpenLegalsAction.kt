/*
 * Opens the fixed legal terms page via openUrl; requireContext throws when the fragment is
 * detached.
 */
package paymentlink.ui

import utils.openUrl
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment

class OpenLegalsAction(val fragment: NewPaymentLinkFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireContext().openUrl("https://www.merchantpay.example/legales")
    }
}
