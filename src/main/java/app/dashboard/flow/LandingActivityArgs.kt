/*
 * Holds the landing screen's optional deep-link argument and rebuilds it from a Bundle. Equality
 * and hashing depend only on that field, and a null link hashes to 0.
 */
package app.dashboard.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

class LandingActivityArgs(
  public val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {
  override fun toString(): String =
      "LandingActivityArgs(deepLinkNavigation=$deepLinkNavigation)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LandingActivityArgs) return false
    if (deepLinkNavigation != other.deepLinkNavigation) return false
    return true
  }

  override fun hashCode(): Int {
    var result = deepLinkNavigation?.hashCode() ?: 0
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LandingActivityArgs {
      // The class loader is set first so the Bundle can unpack this app's own Parcelable classes.
      bundle.classLoader = LandingActivityArgs::class.java.classLoader
      val __deepLinkNavigation : DeepLinkNavigation?
      if (bundle.containsKey("deepLinkNavigation")) {
        // Either interface is accepted because the value is read with the untyped get and then
        // cast; any other type makes fromBundle throw.
        if (Parcelable::class.java.isAssignableFrom(DeepLinkNavigation::class.java) ||
            Serializable::class.java.isAssignableFrom(DeepLinkNavigation::class.java)) {
          __deepLinkNavigation = bundle.get("deepLinkNavigation") as DeepLinkNavigation?
        } else {
          throw UnsupportedOperationException(DeepLinkNavigation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deepLinkNavigation = null
      }
      return LandingActivityArgs(__deepLinkNavigation)
    }
  }
}
