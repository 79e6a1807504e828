/*
 * Wraps the navigation action to the document camera screen, carrying a camera configuration and a
 * request key as Bundle arguments. The outer class cannot be instantiated and only serves as a
 * namespace for GoToFragmentCameraDocu, whose equality and hash use both arguments.
 */
package compliance.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import java.io.Serializable

class NavigationDirections private constructor() {
  class GoToFragmentCameraDocu(
    val dataInitCamera: ConfigCameraModel,
    val keyRequest: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.go_to_fragmentCameraDocu

    /**
     * A new Bundle is built on every read, and the keys dataInitCamera and keyRequest must match
     * the names the camera screen reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ConfigCameraModel::class.java)) {
            result.putParcelable("dataInitCamera",
                dataInitCamera as Parcelable).also {}
        } else if (Serializable::class.java.isAssignableFrom(ConfigCameraModel::class.java)) {
            result.putSerializable("dataInitCamera", dataInitCamera as Serializable).also {}
        } else {
            throw UnsupportedOperationException(ConfigCameraModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("keyRequest", this.keyRequest).also {}
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || javaClass != other.javaClass) {
        return false
      }

      other as GoToFragmentCameraDocu

      if (dataInitCamera != other.dataInitCamera) {
        return false
      }
      if (keyRequest != other.keyRequest) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = dataInitCamera.hashCode()
      // Combines the two hashes with the multiplier 31; for example, hashes 1 and 2 give 31 * 1 +
      // 2 = 33.
      result = 31 * result + keyRequest.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoToFragmentCameraDocu(dataInitCamera=$dataInitCamera, keyRequest=$keyRequest)"
    }
  }

  companion object {
  }
}
