/*
 * Negative-action callback for the concept dialog that ignores the typed text and only logs
 * eventTapCancelar through the view model.
 */
package app.paymentlink

import app.paymentlink.analytics.PaymentLinkAnalytics

class AnalyticsEventHandler(private val viewModel: BrandSelectViewModel) : (String?) -> Unit {

    override fun invoke(value: String?) {
        viewModel.logGoogleAnalytics(PaymentLinkAnalytics.eventTapCancelar.build(), null)
    }


}
