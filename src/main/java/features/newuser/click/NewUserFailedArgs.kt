/*
 * Carries the single required error-type argument for the failed new-user screen. fromBundle reads
 * it back under the "type" key that NewUserNavigation.GoToNewUserFailed writes, and equality and
 * hashing depend only on that value.
 */
package features.newuser.click

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import java.io.Serializable

class NewUserFailedArgs(
    val type: NewUserCompletedViewModel.NewUserStateError
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewUserFailedArgs {
            // Setting the class loader lets the stored Parcelable or Serializable value be rebuilt
            // with the app's own classes.
            bundle.setClassLoader(NewUserFailedArgs::class.java.classLoader)
            val __type: NewUserCompletedViewModel.NewUserStateError?
            if (bundle.containsKey("type")) {
                // The check looks at the declared class, not the stored value, so an error type
                // that implements neither interface fails whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(NewUserCompletedViewModel.NewUserStateError::class.java) ||
                    Serializable::class.java.isAssignableFrom(NewUserCompletedViewModel.NewUserStateError::class.java)
                ) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __type = bundle.get("type") as NewUserCompletedViewModel.NewUserStateError?
                } else {
                    throw UnsupportedOperationException(NewUserCompletedViewModel.NewUserStateError::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, just as a missing key
                // is rejected below.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return NewUserFailedArgs(__type)
        }
    }

    override fun toString(): String {
        return "FragmentNewUserFailedArgs(type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass means an instance of a subclass never equals an instance of this
        // class.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as NewUserFailedArgs
        if (type != that.type) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
