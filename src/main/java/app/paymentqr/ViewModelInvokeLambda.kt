/*
 * Callback that logs the qrGuideUnderstoodTap analytics event through the view model, passing null
 * as the second argument.
 */
package app.paymentqr

import app.qr.analytics.toEvent
import app.qr.analytics.QrAnalyticsEvents

class ViewModelInvokeLambda(private val viewModel: RegisterQrViewModel) : () -> Unit {
    override fun invoke()  {
        viewModel.logGoogleAnalytics(QrAnalyticsEvents.qrGuideUnderstoodTap.toEvent(), null)
    }
}
