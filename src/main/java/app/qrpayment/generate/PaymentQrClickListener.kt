/*
 * Handles clicks on the payment QR screen, choosing its behaviour by the action code given at
 * construction; the clicked view is not used.
 */
package app.qrpayment.generate

import android.view.View
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import app.qr.analytics.QrAnalyticsEvents

class PaymentQrClickListener(val fragment: PaymentQrFragment, val action: Int): View.OnClickListener {

    override fun onClick(view: View?) {

        when(action){

            // Code 0 logs the add-concept click and hands ShowConceptDialogAction to logEvent. Any
            // other code goes back, and does nothing when hostActivity() returns null.
            0 -> {
                fragment.viewModel.logEvent(QrAnalyticsEvents.ADD_CONCEPT_CLICK.eventName, ShowConceptDialogAction(fragment))
            }
            else -> fragment.hostActivity()?.onBackPressed()
        }

    }
}
