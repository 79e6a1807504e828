/*
 * Rebuilds the password screen's arguments from a Bundle. mail is required and non-null, while
 * isSessionEnd defaults to false and deepLink to null when absent. A navigation that omits mail
 * fails with an exception when fromBundle runs, not with a default.
 */
package login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class LoginPasswordFragmentArgs(
  val mail: String,
  val isSessionEnd: Boolean = false,
  val deepLink: DeepLinkNavigation? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoginPasswordFragmentArgs {
      bundle.setClassLoader(LoginPasswordFragmentArgs::class.java.classLoader)
      val __mail : String?
      if (bundle.containsKey("mail")) {
        __mail = bundle.getString("mail")
        // A key mapped to null is rejected just like a missing key, both with
        // IllegalArgumentException.
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      val __isSessionEnd : Boolean
      if (bundle.containsKey("isSessionEnd")) {
        __isSessionEnd = bundle.getBoolean("isSessionEnd")
      } else {
        __isSessionEnd = false
      }
      val __deepLink : DeepLinkNavigation?
      if (bundle.containsKey("deepLink")) {
        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          // A present key holding null gives a null deepLink, the same result as a missing key.
          __deepLink = bundle.get("deepLink") as DeepLinkNavigation?
        } else {
          throw UnsupportedOperationException(DeepLinkNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deepLink = null
      }
      return LoginPasswordFragmentArgs(__mail, __isSessionEnd, __deepLink)
    }
  }
}
