package login

import android.support.v4.media.b_2
import android.view.View
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import app.dialog.InfoDialogFragment
import analytics.events.LoginEmailEvents
import utils.NavigationUtils

/** Logs the blocked account events and shows the blocked account dialog. */
class BlockedAccountDialogLambda(val loginPasswordFragment: LoginPasswordFragment) : (View) -> Unit {
    override fun invoke(p0: View) {
        // Both events are logged before the dialog is shown: first the unlock tap, then the
        // blocked-account modal.
        loginPasswordFragment.getLoginViewModel().logLegacyEvent(LoginEmailEvents.emailErrorUnlockTapEvent, null)
        loginPasswordFragment.getLoginViewModel().logLegacyEvent(LoginEmailEvents.accountBlockedModal, null)
        loginPasswordFragment.hideKeyboard()
        // The dialog action is registered before showDialog is called.
        loginPasswordFragment.getDialogViewModel().setAction(NavigationUtils.dialogAction(SelectionUpdateCoroutine(loginPasswordFragment)))
        NavigationUtils.showDialog(
            b_2.p(InfoDialogFragment.Companion),
            loginPasswordFragment.parentFragmentManager,
            "dialogBaseFragment",
            "LOGIN_ACCOUNT_BLOCKED"
        )
    }
}
