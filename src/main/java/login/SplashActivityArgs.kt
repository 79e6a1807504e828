/*
 * Reads the splash screen's single argument from a Bundle. isCloseSection has no default, so
 * fromBundle throws IllegalArgumentException when the key is missing.
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplashActivityArgs(
  val isCloseSection: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashActivityArgs {
      bundle.setClassLoader(SplashActivityArgs::class.java.classLoader)
      val __isCloseSection : Boolean
      if (bundle.containsKey("isCloseSection")) {
        // getBoolean yields false for a non-Boolean value, so only the key's presence is enforced.
        __isCloseSection = bundle.getBoolean("isCloseSection")
      } else {
        throw IllegalArgumentException("Required argument \"isCloseSection\" is missing and does not have an android:defaultValue")
      }
      return SplashActivityArgs(__isCloseSection)
    }
  }
}
