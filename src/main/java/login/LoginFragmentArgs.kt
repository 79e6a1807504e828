/*
 * Rebuilds the login screen's navigation arguments from a Bundle and falls back to defaults for
 * any key that is absent. fromBundle reads the three keys independently. isSessionEnd and deepLink
 * accept missing values, while customDialog accepts a missing key but rejects an explicit null.
 * The keys match those written by LoginFragmentDirections.GoToLoginFragment, so the two must
 * change together.
 */
package login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class LoginFragmentArgs(
  val isSessionEnd: Boolean = false,
  val deepLink: DeepLinkNavigation? = null,
  val customDialog: CustomDialogData = CustomDialogData.NONE
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any read, so Parcelable or Serializable values are
      // unmarshalled with the app's classes.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __isSessionEnd : Boolean
      if (bundle.containsKey("isSessionEnd")) {
        __isSessionEnd = bundle.getBoolean("isSessionEnd")
      } else {
        __isSessionEnd = false
      }
      val __deepLink : DeepLinkNavigation?
      if (bundle.containsKey("deepLink")) {
        // The check tests the declared class, not the stored value, so it has the same outcome on
        // every call. When it passes, the stored value is cast directly.
        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          __deepLink = bundle.get("deepLink") as DeepLinkNavigation?
        } else {
          throw UnsupportedOperationException(DeepLinkNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deepLink = null
      }
      val __customDialog : CustomDialogData
      if (bundle.containsKey("customDialog")) {
        if (Parcelable::class.java.isAssignableFrom(CustomDialogData::class.java) ||
            Serializable::class.java.isAssignableFrom(CustomDialogData::class.java)) {
          // A present key that holds null throws here, whereas a missing key yields NONE below.
          __customDialog = bundle.get("customDialog") as CustomDialogData?
              ?: throw IllegalArgumentException("Argument \"customDialog\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(CustomDialogData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __customDialog = CustomDialogData.NONE
      }
      return LoginFragmentArgs(__isSessionEnd, __deepLink, __customDialog)
    }
  }
}
