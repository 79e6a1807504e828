/*
 * Holds the splash screen's navigation arguments and rebuilds them from a Bundle. Any absent key
 * falls back to the same default the constructor uses.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the splash screen.
 *
 * @property deepLink Optional deep link handed to the splash screen.
 */
data class SplashFragmentArgs(
    val isLogoutApp: Boolean = false,
    val isCloseSection: Boolean = false,
    val deepLink: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplashFragmentArgs {
            // The class loader is set before any read so the bundle unmarshals with this class's
            // loader.
            bundle.classLoader = SplashFragmentArgs::class.java.classLoader
            val isLogoutApp = if (bundle.containsKey("isLogoutApp")) bundle.getBoolean("isLogoutApp") else false
            val isCloseSection = if (bundle.containsKey("isCloseSection")) bundle.getBoolean("isCloseSection") else false
            // A key that is present but maps to null also yields null.
            val deepLink = if (bundle.containsKey("deepLink")) {
                bundle.getString("deepLink")
            } else {
                null
            }
            return SplashFragmentArgs(isLogoutApp, isCloseSection, deepLink)
        }
    }
}
