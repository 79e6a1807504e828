/*
 * Defines a navigation action that carries a camera configuration and a request key to the camera
 * screen. GoToCameraDirections supplies the action id and packs both values into a new Bundle each
 * time its arguments are read. Equality, hash and string form are built from the same two values,
 * so two directions with equal contents compare equal.
 */
package compliance.upload

import android.os.Bundle
import android.os.Parcelable
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import java.io.Serializable

class CameraNavigationDirections {

    companion object {}

    public class GoToCameraDirections(
        public  val dataInitCamera: ConfigCameraModel,
        public  val keyRequest: String
    ) : androidx.navigation.NavDirections {
        override public  val actionId: Int =
            R.id.go_to_fragmentCamera

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the declared class, so the branch is fixed for the type:
                // Parcelable is tried first, then Serializable, and a type with neither makes
                // every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ConfigCameraModel::class.java)) {
                    result.putParcelable("dataInitCamera", this.dataInitCamera as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConfigCameraModel::class.java)) {
                    result.putSerializable("dataInitCamera", this.dataInitCamera as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ConfigCameraModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("keyRequest", this.keyRequest)
                return result
            }

        override public  fun equals(other: Any?):
                Boolean {
            if (this === other) return true
            if (other !is CameraNavigationDirections.GoToCameraDirections) return false
            if (this.dataInitCamera != other.dataInitCamera) return false
            if (this.keyRequest != other.keyRequest) return false
            return true
        }

       override public  fun hashCode(): Int {
           // Combines the two fields compared in equals with the usual 31 multiplier, so equal
           // directions hash alike.
           var result = this.dataInitCamera.hashCode()
            result = 31 * result + this.keyRequest.hashCode()
            return result
       }

       override public  fun toString(): String {
            return "GoToFragmentCamera(dataInitCamera=" + this.dataInitCamera + ", keyRequest=" +
                    this.keyRequest + ")"
       }
   }
}
