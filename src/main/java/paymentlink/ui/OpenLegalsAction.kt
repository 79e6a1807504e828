package paymentlink.ui

import androidx.navigation.fragment.ContextUtils
import com.melvalor.ecommerce_lp.paymentbutton.create.NewPaymentLinkFragment

class OpenLegalsAction(val fragment: NewPaymentLinkFragment) : () -> Unit {

    override fun invoke() {
        // Requires an attached fragment because requireContext throws otherwise.
        ContextUtils.openURL(fragment.requireContext(), "https://www.merchantpay.example/legales")
    }
}
