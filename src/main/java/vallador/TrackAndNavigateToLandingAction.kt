package vallador

import app.analytics.advancepayment.AdvancePaymentAnalytics
import app.qr.analytics.toEvent
import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * Action that notifies the parent fragment to navigate to the landing screen,
 * dismisses the current dialog and logs the deactivation success finish analytics event.
 */
class TrackAndNavigateToLandingAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        dialog.setFragmentResult(
            "establishment_dialog",
            bundleOf("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING")
        )
        // The analytics event is logged after dismissal; it goes through the view model, not the
        // dialog's views.
        dialog.dismissAllowingStateLoss()
        // This always logs the deactivation finish event, whatever the mode.
        dialog.viewModel.logGoogleAnalytics(
            AdvancePaymentAnalytics.tapDeactivationSuccessFinish.toEvent(),
            null
        )
    }
}
