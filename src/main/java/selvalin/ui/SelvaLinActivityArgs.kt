/*
 * Rebuilds the activity's optional deep-link argument from a Bundle, with null when none was
 * passed.
 */
package selvalin.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class SelvaLinActivityArgs(
  val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelvaLinActivityArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
      // Serializable class.
      bundle.setClassLoader(SelvaLinActivityArgs::class.java.classLoader)
      val __deepLinkNavigation : DeepLinkNavigation?
      if (bundle.containsKey("deepLinkNavigation")) {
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
      return SelvaLinActivityArgs(__deepLinkNavigation)
    }
  }
}
