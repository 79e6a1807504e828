/*
 * Builds RenlaRelDialogArgs from a navigation Bundle. alwaysShowDialog falls back to false when
 * the key is absent. originScreen must be present and non-null, and any problem with it throws
 * instead of falling back to a default.
 */
package app.jalrelor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.features.renlarel.RenlaRelViewModel.OriginRenlaRel
import java.io.Serializable

/**
 * Navigation arguments of RenlaRelDialog, read from a Bundle.
 */
data class RenlaRelDialogArgs (
    val alwaysShowDialog: Boolean = false,
    val originScreen: OriginRenlaRel
): NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RenlaRelDialogArgs {
            // Set before reading so the Bundle can unmarshal OriginRenlaRel with this module's
            // class loader.
            bundle.classLoader = RenlaRelDialogArgs::class.java.classLoader

            val result = RenlaRelDialogArgs(
                if (bundle.containsKey("alwaysShowDialog")) {
                    bundle.getBoolean("alwaysShowDialog")
                }else {
                    false
                },
                originScreen = if (bundle.containsKey("originScreen")) {
                    // OriginRenlaRel has to be Parcelable or Serializable to be stored in a
                    // Bundle; any other type throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(OriginRenlaRel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OriginRenlaRel::class.java)
                    ) {
                        // A key that is present but maps to null fails the nullable cast's elvis
                        // and throws, because originScreen has no default.
                        bundle.get("originScreen") as OriginRenlaRel? ?: throw java.lang.IllegalArgumentException(
                            "Argument \"originScreen\" is marked as non-null " +
                                    "but was passed a null value."
                        )
                    } else {
                        throw UnsupportedOperationException(
                            "${OriginRenlaRel::class.java.name} must implement Parcelable " +
                                    "or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // A missing originScreen key always throws. Unlike alwaysShowDialog, there is
                    // no fallback value.
                    throw java.lang.IllegalArgumentException(
                        "Required argument \"originScreen\" is missing " +
                                "and does not have an android:defaultValue"
                    )
                },
            )

            return result
        }
    }
}
