/*
 * Handles the skip tap on the deactivation error screen: it dismisses the dialog, then logs the
 * later tap, and posts no fragment result.
 */
package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

class DeactivationErrorSkipAction(private val dialog: ZenroVioEstablishmentDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.viewModel.logGoogleAnalytics(AdvancePaymentAnalytics.tapDeactivateErrorLater.toEvent())
    }
}
