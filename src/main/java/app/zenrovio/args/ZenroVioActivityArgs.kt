/*
 * Rebuilds the activity's navigation arguments from a Bundle. The only argument is an optional
 * deep-link target, which stays null when its key is absent.
 */
package app.zenrovio.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

/**
 * Navigation arguments for the ZenroVioActivity.
 */
data class ZenroVioActivityArgs(
    val deepLinkNavigation: DeepLinkNavigation? = null,
) : NavArgs {

    companion object {
        /**
         * Creates args from a Bundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenroVioActivityArgs {
            // The class loader is set before reading so that the Bundle can unparcel the app's own
            // DeepLinkNavigation class.
            bundle.classLoader = ZenroVioActivityArgs::class.java.classLoader
            return ZenroVioActivityArgs(
                deepLinkNavigation = if (bundle.containsKey("deepLinkNavigation")) {
                    // A run-time type check comes before the read, and a type that is neither
                    // Parcelable nor Serializable throws an exception instead of returning null.
                    if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) || Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
                        bundle.get("deepLinkNavigation") as DeepLinkNavigation?
                    } else {
                        throw UnsupportedOperationException(DeepLinkNavigation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else null
            )
        }
    }
}
