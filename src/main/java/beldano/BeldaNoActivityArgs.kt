/*
 * Turns a navigation Bundle into arguments that hold an optional deep-link navigation value, which
 * is null when the key is absent.
 */
package beldano

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

public data class BeldaNoActivityArgs(
  public val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BeldaNoActivityArgs {
      // Set before reading so a parcelled custom type can be unmarshalled with this app's classes.
      bundle.classLoader = BeldaNoActivityArgs::class.java.classLoader
      val __deepLinkNavigation : DeepLinkNavigation?
      if (bundle.containsKey("deepLinkNavigation")) {
        // Reads the value only if the type is Parcelable or Serializable, otherwise throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          __deepLinkNavigation = bundle.get("deepLinkNavigation") as DeepLinkNavigation?
        } else {
          throw UnsupportedOperationException(DeepLinkNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is not an error; the argument simply defaults to null.
        __deepLinkNavigation = null
      }
      return BeldaNoActivityArgs(__deepLinkNavigation)
    }
  }
}
