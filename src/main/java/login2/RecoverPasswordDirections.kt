/*
 * Builds the navigation action from the recovery form to the email confirmation screen, carrying
 * the email address as its argument.
 */
package login2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class RecoverPasswordDirections private constructor() {
  companion object {
    fun goToRecoverPasswordEmailConfirmationFragment(mail: String): NavDirections =
        GoToRecoverPasswordEmailConfirmationFragment(mail)

    data class GoToRecoverPasswordEmailConfirmationFragment(
      val mail: String
    ) : NavDirections {
      override val actionId: Int = R.id.go_to_recoverPasswordEmailConfirmationFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          // The key "mail" must match the key that
          // RecoverPasswordEmailConfirmationFragmentArgs.fromBundle reads.
          result.putString("mail", this.mail)
          return result
        }
    }
  }
}
