/*
 * A no-argument action for the dialog. It re-runs activateEstablishments on the dialog's view
 * model and then logs the tapConfirmActivationErrorRetry event.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class ActivateEstablishmentLambda(private val dialog: ZenroVioEstablishmentDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.viewModel.run {
            // activateEstablishments returns as soon as it has launched its coroutine, so the log
            // call below runs before the update finishes.
            activateEstablishments()
            logGoogleAnalytics(AdvancePaymentAnalytics.tapConfirmActivationErrorRetry.toEvent(), null)
        }
    }
}
