/*
 * Logs the qrGuideUnderstoodTap event through the view model's logLegacyEvent, passing null as its
 * second argument.
 */
package app.qr.ui

import app.qr.analytics.QrAnalyticsEvents

public class ViewModelDispatchLambda(private val viewModel: PaymentSelectionQrViewModel) : Function0<Unit> {
    
    override fun invoke() {
        viewModel.logLegacyEvent(QrAnalyticsEvents.qrGuideUnderstoodTap.asEvent(), null)
    }
}
