/*
 * When invoked, pops the top destination off the details fragment's navigation back stack, which
 * returns to the previous screen.
 */
package app.ui

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.history.details.FenteViaDetailsFragment

class NavigateUpAction (val fragment: FenteViaDetailsFragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
