package login

import utils.showDialog
import android.view.View
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import app.dialog.InfoDialogFragment
import analytics.events.LoginEmailEvents
import app.ui2.hideKeyboard

/** Logs the blocked account events and shows the blocked account dialog. */
class BlockedAccountDialogLambda(val loginPasswordFragment: LoginPasswordFragment) : (View) -> Unit {
    override fun invoke(p0: View) {
        // Both events are logged before the dialog is shown: first the unlock tap, then the
        // blocked-account modal.
        loginPasswordFragment.loginViewModel.logLegacyEvent(LoginEmailEvents.emailErrorUnlockTapEvent, null)
        loginPasswordFragment.loginViewModel.logLegacyEvent(LoginEmailEvents.accountBlockedModal, null)
        loginPasswordFragment.view?.hideKeyboard(loginPasswordFragment.requireActivity())
        // The dialog content, with its call action, is posted before showDialog is called.
        loginPasswordFragment.dialogViewModel.postDialogInfo(LoginDialogs.blockedAccountDialog(SelectionUpdateCoroutine(loginPasswordFragment)))
        InfoDialogFragment.newInstance().showDialog(
            loginPasswordFragment.parentFragmentManager,
            "dialogBaseFragment",
            "LOGIN_ACCOUNT_BLOCKED"
        )
    }
}
