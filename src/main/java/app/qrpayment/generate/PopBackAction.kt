/*
 * Pops the top entry off the ShowQrFragment's NavController back stack; the Boolean result is
 * discarded.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment

class PopBackAction(
    private val fragment: ShowQrFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().popBackStack()
    }

}
