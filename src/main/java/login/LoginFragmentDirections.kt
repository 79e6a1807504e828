/*
 * Builds the navigation requests that leave the login screen. One goes to password recovery with
 * no arguments, and one goes to the login destination carrying session-end, deep-link and dialog
 * arguments. GoToLoginFragment packs its fields into a Bundle under the keys that
 * LoginFragmentArgs.fromBundle reads back. The private constructor means callers go through the
 * companion factory functions.
 */
package login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  data class GoToLoginFragment(
    val isSessionEnd: Boolean = false,
    val deepLink: DeepLinkNavigation? = null,
    val customDialog: CustomDialogData = CustomDialogData.NONE
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_loginFragment

    /**
     * A fresh Bundle is built on every read. isSessionEnd is always written. deepLink and
     * customDialog are written as Parcelable when their class implements it, otherwise as
     * Serializable, and are skipped if neither applies.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isSessionEnd", this.isSessionEnd)
      if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
        // A null deepLink is still stored under its key, so fromBundle sees the key and returns
        // null.
        result.putParcelable("deepLink", this.deepLink)
      } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
        result.putSerializable("deepLink", this.deepLink as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
        result.putParcelable("customDialog", this.customDialog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
        result.putSerializable("customDialog", this.customDialog as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries an empty argument Bundle, so the recovery screen receives
     * nothing from here.
     */
    fun actionGoToPasswordRecoveryFragment(): NavDirections = ActionOnlyNavDirections(R.id.go_to_passwordRecoveryFragment)

    fun actionGoToLoginFragment(
      isSessionEnd: Boolean = false,
      deepLink: DeepLinkNavigation? = null,
      customDialog: CustomDialogData = CustomDialogData.NONE
    ): GoToLoginFragment = GoToLoginFragment(isSessionEnd, deepLink, customDialog)
  }
}
