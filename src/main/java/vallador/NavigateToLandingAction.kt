package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * Action that notifies the parent fragment to navigate to the landing screen
 * and dismisses the current dialog.
 */
class NavigateToLandingAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // The result is set before dismissing so the parent receives it under the
        // "establishment_dialog" key even if the dialog goes away.
        dialog.setFragmentResult(
            "establishment_dialog",
            bundleOf("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING")
        )
        // State-loss dismissal lets this run after the host has saved its state without throwing.
        dialog.dismissAllowingStateLoss()
    }
}
