/*
 * Logs the guide-understood tap event with no follow-up action; it takes no input and returns
 * nothing.
 */
package app.qrpayment.generate

import app.qr.analytics.QrAnalyticsEvents
import app.qr.analytics.event

class DismissLambda(
    private val viewModel: PaymentQrViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.logGoogleAnalytics(QrAnalyticsEvents.qrGuideUnderstoodTap.event(), null)
    }

}
