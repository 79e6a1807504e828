/*
 * Supplies navigation from the onboarding screen to login: goToLoginAction builds a
 * GoToLoginFragment whose actionId is R.id.go_to_loginFragment and whose arguments Bundle carries
 * isSessionEnd, deepLink and customDialog, each defaulted when omitted.
 */
package onboarding3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class OnBoardingFragmentDirections private constructor() {
  data class GoToLoginFragment(
    val isSessionEnd: Boolean = false,
    val deepLink: DeepLinkNavigation? = null,
    val customDialog: CustomDialogData = CustomDialogData.NONE
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.go_to_loginFragment

    override val arguments: Bundle
      get() { 
        val result = Bundle()
        result.putBoolean("isSessionEnd", this.isSessionEnd)
        // The Bundle write is picked by the runtime type of DeepLinkNavigation, checking
        // Parcelable before Serializable; if it is neither, deepLink is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          result.putParcelable("deepLink", this.deepLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
          // customDialog is non-null and defaults to CustomDialogData.NONE, so unlike deepLink it
          // is cast to a non-nullable type.
          result.putParcelable("customDialog", this.customDialog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
          result.putSerializable("customDialog", this.customDialog as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun goToLoginAction(
      isSessionEnd: Boolean = false,
      deepLink: DeepLinkNavigation? = null,
      customDialog: CustomDialogData = CustomDialogData.NONE
    ): NavDirections = GoToLoginFragment(isSessionEnd, deepLink, customDialog)
  }
}
