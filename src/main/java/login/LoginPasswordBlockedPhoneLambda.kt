package login

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

internal class LoginPasswordBlockedPhoneLambda(
  private val fragment: LoginPasswordFragment
) : () -> Unit {

  /**
   * Opens the blocked-account phone link, the same action the login screen queues.
   */
  override fun invoke() {
    androidx.navigation.fragment.b_2.B(
        fragment.requireContext(),
        fragment.getString(R.string.login_dialog_blocked_link_phone)
    )
  }
}
