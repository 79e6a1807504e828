/*
 * Handles the state view's action on the recovery form. It either resends to the email now in the
 * input field, or hides the state view and goes back.
 */
package login2

import app.binding.RecoverPasswordBinding
import app.ui2.hideView
import utils.isNetworkAvailable
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment

/**
 * Action for StateView retry/cancel
 */
class StateViewRetryAction(
    private val isResend: Boolean,
    private val fragment: RecoverPasswordFragment,
    private val stateView: com.melvalor.core_app.viewcustom.stateview.StateView,
) : (com.melvalor.core_app.viewcustom.stateview.StateView.ActionType) -> Unit {
    override fun invoke(actionType: com.melvalor.core_app.viewcustom.stateview.StateView.ActionType) {
        // The branch is fixed by isResend when the action is built. The actionType passed in is
        // not consulted.
        if (isResend) {
            val viewModel = fragment.viewModelLazy
            // Sends to whatever the email field holds now, not the address used for the earlier
            // attempt.
            viewModel.sendRecoveryEmail(
                email = (fragment.binding as RecoverPasswordBinding).emailInput.text.toString(),
                hasConnection = fragment.requireContext().isNetworkAvailable()
            )
        } else {
            // The view is hidden before the fragment pops its back stack.
            stateView.hideView()
            fragment.findNavController().popBackStack()
        }
    }
}
