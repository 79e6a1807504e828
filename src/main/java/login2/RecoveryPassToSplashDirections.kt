/*
 * Builds the navigation action from password recovery to the splash screen. It carries two flags
 * and an optional deep link, all with defaults.
 */
package login2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R

class RecoveryPassToSplashDirections private constructor() {
  companion object {
    /**
     * Calling this with no arguments gives false, false and null.
     */
    fun recoveryPassToSplash(
      isLogoutApp: Boolean = false,
      isCloseSection: Boolean = false,
      deepLink: String? = null
    ): NavDirections = RecoveryPassToSplashFragment(isLogoutApp,
        isCloseSection,
        deepLink)

    data class RecoveryPassToSplashFragment(
      val isLogoutApp: Boolean = false,
      val isCloseSection: Boolean = false,
      val deepLink: String? = null
    ) : NavDirections {
      override val actionId: Int = R.id.recoveryPass_to_splashFragment

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putBoolean("isLogoutApp", this.isLogoutApp)
          result.putBoolean("isCloseSection", this.isCloseSection)
          // A null deepLink is still stored under its key, as a null value.
          result.putString("deepLink", this.deepLink)
          return result
        }
    }
  }
}
