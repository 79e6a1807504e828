/*
 * Builds FragmentCameraArgs from a Bundle in which both dataInitCamera and keyRequest are required
 * and non-null. A missing key or a null value throws IllegalArgumentException, so construction
 * fails before any caller gets incomplete arguments.
 */
package compliance

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import java.io.Serializable

data class FragmentCameraArgs(
  val dataInitCamera: ConfigCameraModel,
  val keyRequest: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentCameraArgs {
      // Setting the class loader first lets the bundle rebuild the ConfigCameraModel it holds.
      bundle.setClassLoader(FragmentCameraArgs::class.java.classLoader)
      val __dataInitCamera : ConfigCameraModel?
      if (bundle.containsKey("dataInitCamera")) {
        // Reading needs ConfigCameraModel to be Parcelable or Serializable; otherwise
        // UnsupportedOperationException is thrown before the null check.
        if (Parcelable::class.java.isAssignableFrom(ConfigCameraModel::class.java) ||
            Serializable::class.java.isAssignableFrom(ConfigCameraModel::class.java)) {
          __dataInitCamera = bundle.get("dataInitCamera") as ConfigCameraModel?
        } else {
          throw UnsupportedOperationException(ConfigCameraModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here. An absent key is rejected below with its
        // own message.
        if (__dataInitCamera == null) {
          throw IllegalArgumentException("Argument \"dataInitCamera\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dataInitCamera\" is missing and does not have an android:defaultValue")
      }
      val __keyRequest : String?
      if (bundle.containsKey("keyRequest")) {
        // getString gives null both for a stored null and for a non-String value under this key,
        // and either case throws below.
        __keyRequest = bundle.getString("keyRequest")
        if (__keyRequest == null) {
          throw IllegalArgumentException("Argument \"keyRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"keyRequest\" is missing and does not have an android:defaultValue")
      }
      return FragmentCameraArgs(__dataInitCamera, __keyRequest)
    }
  }
}
