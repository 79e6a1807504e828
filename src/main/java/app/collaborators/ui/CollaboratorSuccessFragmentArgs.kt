/*
 * Holds the email and name passed to the collaborator success screen and rebuilds them from a
 * navigation Bundle. fromBundle requires both keys to be present with non-null string values. It
 * checks email before name, so a bundle missing both reports only email.
 */
package app.collaborators.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class CollaboratorSuccessFragmentArgs(
    public val email: String,
    public val name: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CollaboratorSuccessFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(CollaboratorSuccessFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                // A key that is present but holds null fails here, with its own message, apart
                // from the missing-key case below.
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when both values are non-null, so the smart cast to String
            // holds.
            return CollaboratorSuccessFragmentArgs(__email, __name)
        }
    }
}
