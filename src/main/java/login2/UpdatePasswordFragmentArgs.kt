/*
 * The new-password screen's navigation argument, rebuilt from the Bundle that navigation delivers.
 */
package login2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The new-password screen's argument: the uuid of the e-mail link (SplashActivity passes it). */
data class UpdatePasswordFragmentArgs(val uuid: String? = null) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePasswordFragmentArgs {
            bundle.classLoader = UpdatePasswordFragmentArgs::class.java.classLoader
            // A missing uuid key yields null, the same as the constructor default.
            return UpdatePasswordFragmentArgs(if (bundle.containsKey("uuid")) bundle.getString("uuid") else null)
        }
    }
}
