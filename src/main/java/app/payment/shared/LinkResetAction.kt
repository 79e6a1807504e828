package app.payment.shared

import app.payment.state.DialogState
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import utils.NavigationUtils

// Clears the link and resets the dialog state, then leaves the screen,
// through the slide transition when [withDialog] is set.
class LinkResetAction(
    private val fragment: PaymentSharedFragment,
    private val withDialog: Boolean
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The link is cleared and the state reset before leaving, so a reopened screen starts with
        // no link and no pending dialog.
        fragment.viewModel.link = ""
        fragment.viewModel.dialogState = DialogState.DismissDialog
        // With withDialog set it leaves through the activity's slide transition; otherwise it pops
        // the nav back stack.
        if (withDialog) {
            fragment.ensureFeatureAvailable(SlideTransitionAction(fragment))
        } else {
            NavigationUtils.findNavController(fragment).i()
        }
    }
}
