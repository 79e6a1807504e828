package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

/**
 * Action that logs the confirm activation analytics event and triggers activation.
 */
class TrackAndShowPendingAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // The event is logged before activation starts, so it is recorded even if activation
        // fails.
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapConfirmActivation.toEvent(), null)
        dialog.viewModel.activateEstablishments()
    }
}
