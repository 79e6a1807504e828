/*
 * Reads the navigation argument "unifiedMovementData" from a Bundle into a typed args object.
 * fromBundle first sets the bundle's class loader. It then requires three things: the key is
 * present, the type is Parcelable or Serializable, and the value is non-null. Each failure throws,
 * and no default value is used.
 */
package app.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import java.io.Serializable

data class UnifiedTransactionDetailsFragmentArgs(val unifiedMovementData: UnifiedMovementData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnifiedTransactionDetailsFragmentArgs {
            // The bundle needs the app's class loader to unmarshal UnifiedMovementData. Without
            // it, reading the Parcelable can fail with a class-not-found error.
            bundle.classLoader = UnifiedTransactionDetailsFragmentArgs::class.java.classLoader
            return if (bundle.containsKey("unifiedMovementData")) {
                val unifiedMovementData =
                    if (Parcelable::class.java.isAssignableFrom(UnifiedMovementData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UnifiedMovementData::class.java)) {
                        bundle.get("unifiedMovementData") as UnifiedMovementData?
                    } else {
                        throw UnsupportedOperationException(
                            "${UnifiedMovementData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                // A present key holding null throws IllegalArgumentException, just as a missing
                // key does.
                if (unifiedMovementData == null) {
                    throw IllegalArgumentException(
                        "Argument \"unifiedMovementData\" is marked as non-null but was passed a null value."
                    )
                }

                UnifiedTransactionDetailsFragmentArgs(unifiedMovementData)
            } else {
                throw IllegalArgumentException(
                    "Required argument \"unifiedMovementData\" is missing and does not have an android:defaultValue"
                )
            }
        }
    }
}
