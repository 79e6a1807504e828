/*
 * Holds the optional shareholder argument of the edit screen and rebuilds it from a navigation
 * Bundle. Equality, hashing and string form depend only on that single field.
 */
package app.compliance.shareholders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import java.io.Serializable

data class ShareholderEditArgs(
    val shareholder: Shareholders? = null,
) : NavArgs {
    override fun toString(): String {
        return "ShareholderEditFragmentArgs(shareholder=$shareholder)"
    }

    /**
     * Two instances are equal when their shareholders are equal. Two null shareholders also count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareholderEditArgs) return false
        if (shareholder != other.shareholder) return false
        return true
    }

    /**
     * A null shareholder hashes to 0, which matches the equals rule above.
     */
    override fun hashCode(): Int {
        var result = shareholder?.hashCode() ?: 0
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ShareholderEditArgs {
            // The bundle needs the app's class loader so it can unmarshal the Shareholders type
            // stored in it.
            bundle.classLoader = ShareholderEditArgs::class.java.classLoader
            val __shareholder : Shareholders?
            if (bundle.containsKey("shareholder")) {
                // The type check comes before any read. If Shareholders is neither Parcelable nor
                // Serializable, the code throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java) ||
                    Serializable::class.java.isAssignableFrom(Shareholders::class.java)
                ) {
                    // A key that is present but holds null also gives a null shareholder.
                    __shareholder = bundle.get("shareholder") as Shareholders?
                } else {
                    throw UnsupportedOperationException("${Shareholders::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is not an error; it gives ShareholderEditArgs(null).
                __shareholder = null
            }
            return ShareholderEditArgs(__shareholder)
        }
    }
}
