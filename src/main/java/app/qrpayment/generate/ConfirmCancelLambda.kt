/*
 * Handles the accept button of the confirm-cancel dialog. It logs the delete-accept analytics
 * event and passes a CheckConnectionAction bound to the same fragment to logGoogleAnalytics; the
 * message argument is unused.
 */
package app.qrpayment.generate

import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import app.qr.analytics.QrAnalyticsEvents

class ConfirmCancelLambda(
    private val fragment: GeneratedQrPaymentFragment,
) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        fragment.paymentViewModel.logGoogleAnalytics(
            QrAnalyticsEvents.qrGeneratedDeleteAcceptTap.event(),
            CheckConnectionAction(fragment)
        )

    }

}
