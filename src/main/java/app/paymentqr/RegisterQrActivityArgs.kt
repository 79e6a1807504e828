/*
 * Holds a return-to-dashboard flag and an optional deep link as navigation arguments. fromBundle
 * rebuilds them from a Bundle, using false and null for missing keys.
 */
package app.paymentqr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class RegisterQrActivityArgs(
    val isReturnToDashboard: Boolean = false,
    val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterQrActivityArgs {
            // Needed before reading deepLinkNavigation so its class resolves with this module's
            // loader.
            bundle.setClassLoader(RegisterQrActivityArgs::class.java.classLoader)
            val __isReturnToDashboard : Boolean
            // An absent flag and a stored false both end as false here.
            if (bundle.containsKey("isReturnToDashboard")) {
                __isReturnToDashboard = bundle.getBoolean("isReturnToDashboard")
            } else {
                __isReturnToDashboard = false
            }
            val __deepLinkNavigation : DeepLinkNavigation?
            if (bundle.containsKey("deepLinkNavigation")) {
                if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                    // A stored null stays null; a value of another type throws ClassCastException.
                    __deepLinkNavigation = bundle.get("deepLinkNavigation") as DeepLinkNavigation?

                } else {
                    // Reached only if DeepLinkNavigation implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(
                        DeepLinkNavigation::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            } else {
                __deepLinkNavigation = null
            }
            return RegisterQrActivityArgs(__isReturnToDashboard, __deepLinkNavigation)
        }
    }
}
