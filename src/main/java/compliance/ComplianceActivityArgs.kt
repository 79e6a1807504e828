/*
 * Turns a navigation Bundle into ComplianceActivityArgs. Its single optional deepLinkNavigation
 * stays null when the key is absent.
 */
package compliance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import java.io.Serializable

data class ComplianceActivityArgs(
  val deepLinkNavigation: DeepLinkNavigation? = null
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ComplianceActivityArgs {
      // The class loader is set before any read so that the bundle can rebuild the stored
      // DeepLinkNavigation.
      bundle.setClassLoader(ComplianceActivityArgs::class.java.classLoader)
      val __deepLinkNavigation : DeepLinkNavigation?
      if (bundle.containsKey("deepLinkNavigation")) {
        // When the key is present, the value is read only if DeepLinkNavigation is Parcelable or
        // Serializable. Otherwise UnsupportedOperationException is thrown, even if the stored
        // value is null.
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
      return ComplianceActivityArgs(__deepLinkNavigation)
    }
  }
}
