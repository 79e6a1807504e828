/*
 * Handles the cancel button of the confirm-cancel dialog. It logs the delete-cancel analytics
 * event with no follow-up action and ignores the message argument.
 */
package app.qrpayment.generate

import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import app.qr.analytics.QrAnalyticsEvents

class CancelDismissLambda(
    private val fragment: GeneratedQrPaymentFragment,
) : (String?) -> Unit {

    override fun invoke(msg: String?) {
        fragment.paymentViewModel.logGoogleAnalytics(QrAnalyticsEvents.qrGeneratedDeleteCancelTap.event(), null)
    }

}
