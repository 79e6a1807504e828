/*
 * Starts the cancel flow: logs the cancel-charge tap event and passes a ShowCancelDialogAction for
 * the same fragment to logGoogleAnalytics.
 */
package app.qrpayment.generate

import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment
import app.qr.analytics.QrAnalyticsEvents

class ConfirmDialogAction(
    private val fragment: GeneratedQrPaymentFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.paymentViewModel.logGoogleAnalytics(
            QrAnalyticsEvents.qrGeneratedCancelChargeTap.event(),
            ShowCancelDialogAction(fragment)
        )
    }

}
