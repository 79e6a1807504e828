package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import helpers.ViewBindings

/**
 * Action that notifies the parent fragment to navigate to the landing screen
 * and dismisses the current dialog.
 */
class NavigateToLandingResultAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // Same result key and value as the other landing actions, so the parent handles them
        // alike.
        ViewBindings.setFragmentResult(
            ViewBindings.bundleOf("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING"),
            dialog,
            "establishment_dialog"
        )
        // Allows dismissal even after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}
