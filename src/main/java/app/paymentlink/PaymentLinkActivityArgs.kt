/*
 * Rebuilds the arguments of the payment link activity from a Bundle. The only argument is an
 * optional DeepLinkNavigation stored under the key "deepLinkNavigation". A missing key yields
 * null. A present key is cast after a type check that throws UnsupportedOperationException if
 * DeepLinkNavigation is neither Parcelable nor Serializable.
 */
package app.paymentlink

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class PaymentLinkActivityArgs(
        val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentLinkActivityArgs {
            // Pointing the bundle at this class's loader lets it unparcel app classes such as
            // DeepLinkNavigation.
            bundle.classLoader = PaymentLinkActivityArgs::class.java.classLoader
            val __result = PaymentLinkActivityArgs(
                    deepLinkNavigation = if (bundle.containsKey("deepLinkNavigation")) {
                        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
                                Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                            // The stored value may itself be null, which the nullable cast
                            // accepts.
                            bundle.get("deepLinkNavigation") as DeepLinkNavigation?
                        } else {
                            throw UnsupportedOperationException(DeepLinkNavigation::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        null
                    }
            )
            return __result
        }
    }
}
