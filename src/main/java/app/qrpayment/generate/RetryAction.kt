/*
 * Tracks the new-charge tap event and, in its callback, navigates the fragment to the QR result
 * with false.
 */
package app.qrpayment.generate

import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment

class RetryAction(private val fragment: GeneratedQrPaymentFragment) {
    operator fun invoke() {
        fragment.paymentViewModel.trackEvent(eventName = QrAnalyticsEvents.qrGeneratedNewChargeTap.eventName) {
            fragment.navigateToQrResult(false)
        }
    }
}
