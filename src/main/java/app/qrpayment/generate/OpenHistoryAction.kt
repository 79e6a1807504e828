/*
 * Navigates from ShowQrFragment to the go_to_paymentFenteViaActivity destination with an
 * action-only direction, so no arguments are carried.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections
import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment
import com.dorvelor.mobile.comercios.R

class OpenHistoryAction(private val fragment: ShowQrFragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.go_to_paymentFenteViaActivity))
    }

}
