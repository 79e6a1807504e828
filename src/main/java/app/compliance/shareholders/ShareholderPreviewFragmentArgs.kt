/*
 * Holds the preview screen's navigation arguments: a required shareholders value and an isUpdate
 * flag. fromBundle rebuilds them from a Bundle and throws, instead of returning partial arguments,
 * when the required value is missing or null.
 */
package app.compliance.shareholders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import java.io.Serializable

data class ShareholderPreviewFragmentArgs(
    val shareholders: Shareholders,
    val isUpdate: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareholderPreviewFragmentArgs {
      // Set before any read so the stored shareholders object is unpacked with this app's class
      // loader.
      bundle.classLoader = ShareholderPreviewFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("shareholders")) {
        throw IllegalArgumentException("Required argument \"shareholders\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(Shareholders::class.java) &&
          !Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
        throw UnsupportedOperationException(Shareholders::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      val shareholders = bundle.get("shareholders") as Shareholders?
          ?: throw IllegalArgumentException("Argument \"shareholders\" is marked as non-null but was passed a null value.")
      // A missing isUpdate key gives false, the same as the constructor default.
      val isUpdate = if (bundle.containsKey("isUpdate")) bundle.getBoolean("isUpdate") else false
      return ShareholderPreviewFragmentArgs(shareholders, isUpdate)
    }
  }
}
