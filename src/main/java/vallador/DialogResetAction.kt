/*
 * Runs a retry for the establishment dialog: it deactivates establishments and then records the
 * retry tap as an analytics event.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DialogResetAction(
    val dialog: ZenroVioEstablishmentDialog,
) : () -> Unit {
    override fun invoke() {
        // Deactivation is started before the event is logged, and both go through the dialog's own
        // view model.
        dialog.viewModel.deactivateEstablishments()
        dialog.viewModel.trackEvent(
            name = AdvancePaymentAnalytics.tapDeactivateErrorRetry.toEvent(),
            buttonLocation = null
        )
    }
}
