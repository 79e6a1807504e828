package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

/**
 * Action that logs the success finish analytics event for the current mode and
 * loads the establishments with an action that navigates to the landing screen.
 */
class ShowPaymentStatusAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModel
        // The activating flow and the other flow log different finish events; exactly one is
        // logged per call.
        when {
            viewModel.isActivating -> viewModel.logGoogleAnalytics(
                AdvancePaymentAnalytics.tapAllAdvancePaymentSuccessFinish.toEvent(), null
            )
            else -> viewModel.logGoogleAnalytics(
                AdvancePaymentAnalytics.tapAdvancePaymentSuccessFinish.toEvent(), null
            )
        }
        // Establishments are reloaded with a follow-up that sends the landing result and closes
        // the dialog.
        ZenroVioEstablishmentDialog.loadEstablishments(dialog, NavigateToLandingDismissAction(dialog))
    }
}
