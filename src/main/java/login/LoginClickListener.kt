/*
 * Handles a tap on the login screen's unlock-account control. It logs a tap event, dismisses the
 * fragment's snackbar, stores a deferred action in the shared view model, shows the
 * blocked-account info dialog and then logs a screen event for that dialog. It holds the fragment
 * and reaches the view models, context and fragment manager through it, so it must run while the
 * fragment is attached.
 */
package login

import analytics.events.LoginScreenEvents
import android.view.View
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import app.dialog.InfoDialogFragment
import extensions.actionOf
import extensions.showDialog

internal class LoginClickListener(
  private val fragment: LoginFragment
) : (View) -> Unit {

  override fun invoke(view: View) {

    fragment.loginViewModel.logGoogleAnalytics(
        LoginScreenEvents.unlockAccountTapEvent.toAnalyticsEvent(),
        null
    )
    fragment.dismissSnackbar()

    // The action is only stored here and does not run yet. requireContext and getString are inside
    // the lambda, so they are evaluated when the action is finally invoked, and the fragment must
    // still be attached then.
    fragment.sharedViewModel.setAction(
        actionOf {
          androidx.navigation.fragment.b_2.B(
              fragment.requireContext(),
              fragment.getString(R.string.login_dialog_blocked_link_phone)
          )
        }
    )
    // The dialog is shown on the parent fragment manager under the "dialogBaseFragment" tag with
    // the "LOGIN_ACCOUNT_BLOCKED" key.
    android.support.v4.media.b_2.p(InfoDialogFragment.Companion).showDialog(
        fragment.parentFragmentManager,
        "dialogBaseFragment",
        "LOGIN_ACCOUNT_BLOCKED"
    )

    // This event is logged after the dialog is requested, so it always follows the tap event
    // logged at the start.
    fragment.loginViewModel.logGoogleAnalytics(
        LoginScreenEvents.accountBlockedScreenEvent.toAnalyticsEvent(),
        null
    )
  }
}
