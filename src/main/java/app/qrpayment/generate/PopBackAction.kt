package app.qrpayment.generate

import com.melvalor.ecommerce_qr.paymentqr.generateQr.ShowQrFragment
import b4.NavigationUtils

class PopBackAction(
    private val fragment: ShowQrFragment,
) : () -> Unit {

    override fun invoke() {
        // Returns to the previous destination; the boolean result is ignored.
        NavigationUtils.findNavController(fragment).popBackStack()
    }

}
