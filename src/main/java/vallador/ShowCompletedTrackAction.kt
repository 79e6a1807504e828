/*
 * When invoked as a no-argument action, it asks the dialog's view model to deactivate the
 * establishments. It then logs the deactivation-confirm analytics event, passing null as the
 * second argument.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

/**
 * Action that triggers deactivation and logs the deactivation confirm analytics event.
 */
class ShowCompletedTrackAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        dialog.viewModel.deactivateEstablishments()
        dialog.viewModel.logGoogleAnalytics(
            AdvancePaymentAnalytics.tapConfirmDeactivateAdvancePayment.toEvent(), null
        )
    }
}
