/*
 * Holds the confirmation screen's required mail argument and rebuilds it from a navigation Bundle.
 * Any bundle without a usable value is rejected.
 */
package login2

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecoverPasswordEmailConfirmationFragmentArgs(val mail: String) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle : Bundle): RecoverPasswordEmailConfirmationFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = RecoverPasswordEmailConfirmationFragmentArgs::class.java.classLoader
            val __explicitlyReturnedMail : String?
            if (bundle.containsKey("mail")) {
                __explicitlyReturnedMail = bundle.getString("mail")
                if (__explicitlyReturnedMail == null) {
                    throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
            }
            return RecoverPasswordEmailConfirmationFragmentArgs(__explicitlyReturnedMail)
        }
    }
}
