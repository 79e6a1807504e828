package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * Action that notifies the parent fragment to navigate to the landing screen
 * and dismisses the current dialog.
 */
class NavigateToLandingDismissAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // The result is posted before dismissal; the parent listens on the "establishment_dialog"
        // key.
        dialog.setFragmentResult(
            "establishment_dialog",
            bundleOf("establishment_dialog" to "ON_RESULT_EARLY_PAYMENT_NAVIGATE_TO_LANDING")
        )
        // Dismissing with state loss allowed avoids an exception when invoked after state is
        // saved.
        dialog.dismissAllowingStateLoss()
    }
}
