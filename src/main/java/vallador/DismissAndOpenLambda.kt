/*
 * Dismisses the dialog and then logs the tapConfirmActivationErrorLater event.
 * dismissAllowingStateLoss lets the dismissal go ahead even after the host's state has been saved.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DismissAndOpenLambda(private val dialog: ZenroVioEstablishmentDialog) :
    () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapConfirmActivationErrorLater.toEvent(), null)
    }
}
