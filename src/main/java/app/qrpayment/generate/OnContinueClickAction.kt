/*
 * Logs the continue click and passes NavigateToPaymentAction to logEvent, so whether and when
 * navigation happens is left to logEvent.
 */
package app.qrpayment.generate

import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class OnContinueClickAction(val fragment: PaymentQrFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.logEvent(QrAnalyticsEvents.CONTINUE_CLICK.eventName, NavigateToPaymentAction(fragment))
    }

}
