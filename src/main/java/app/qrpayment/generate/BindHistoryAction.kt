/*
 * Sends the history-tap analytics event through the fragment's payment view model and, in the
 * lambda passed to trackEvent, navigates the fragment to the history screen.
 */
package app.qrpayment.generate

import androidx.navigation.fragment.findNavController
import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.generateQr.GeneratedQrPaymentFragment

class BindHistoryAction(private val fragment: GeneratedQrPaymentFragment) {
    operator fun invoke() {
        fragment.paymentViewModel.trackEvent(eventName = QrAnalyticsEvents.qrGeneratedHistoryTap.eventName) {
            fragment.findNavController().navigate(directions = PaymentQrFragmentDirections.goToHistory())
        }
    }
}
