package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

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
        dialog.setFragmentResult(
            "establishment_dialog",
            bundleOf("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING")
        )
        // Allows dismissal even after the host's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}
