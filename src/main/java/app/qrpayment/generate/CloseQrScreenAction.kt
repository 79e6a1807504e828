/*
 * Closes the QR payment screen as a no-argument callback: it finishes the parent activity when
 * that is a PaymentQrActivity, and otherwise navigates up from the fragment.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.PaymentQrActivity
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class CloseQrScreenAction(
    private val fragment: PaymentQrFragment
) : () -> Unit {

    override fun invoke() {
        val activity = fragment.parentActivity
        if (activity is PaymentQrActivity) {
            activity.finish()
        } else {
            fragment.findNavController().navigateUp()
        }
    }
}
