package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog

/**
 * Action that loads the establishments with an action that logs the deactivation
 * success finish event and navigates to the landing screen.
 */
class ShowLandingOnDismissAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // The follow-up action logs deactivation success, then posts the landing result and closes
        // the dialog.
        ZenroVioEstablishmentDialog.loadEstablishments(dialog, TrackAndNavigateToLandingAction(dialog))
    }
}
