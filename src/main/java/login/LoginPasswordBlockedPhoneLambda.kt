/*
 * Opens the phone dialer with the blocked-account number from string resources; ACTION_DIAL only
 * fills in the number and leaves placing the call to the user.
 */
package login

import android.content.Intent
import android.net.Uri
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

internal class LoginPasswordBlockedPhoneLambda(
  private val fragment: LoginPasswordFragment
) : () -> Unit {

  override fun invoke() {
    fragment.startActivity(
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.login_dialog_blocked_link_phone)))
    )
  }
}
