/*
 * Builds navigation directions for the shareholder edit and preview destinations. Each data class
 * pairs a fixed action id with an arguments Bundle that is rebuilt on every read. At runtime it
 * uses putParcelable or putSerializable, depending on which interface the Shareholders class
 * implements. The companion functions are the entry points that the list screen handlers use.
 */
package app.compliance.shareholders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import java.io.Serializable

internal class ShareholderNavDirections2 {

    data class GoToShareholderEdit(val shareholder: Shareholders? = null) : NavDirections {

        override val actionId: Int get() = R.id.go_to_shareholderEdit

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a class that implements both interfaces is stored as
            // Parcelable. If it implements neither, no "shareholder" key is added and no error is
            // raised.
            if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java)) {
                result.putParcelable("shareholder", this.shareholder as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
                result.putSerializable("shareholder", this.shareholder as Serializable?)
            }
            return result
        }
    }

    data class GoToShareholderPreview(val shareholders: Shareholders, val isUpdate: Boolean = false) : NavDirections {

        override val actionId: Int get() = R.id.go_to_shareholderPreview

        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java)) {
                result.putParcelable("shareholders", this.shareholders as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
                result.putSerializable("shareholders", this.shareholders as Serializable)
            } else {
                // Unlike the edit direction, the preview direction fails here when neither
                // interface applies.
                throw UnsupportedOperationException(Shareholders::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // isUpdate is always written, and it is false unless the caller sets it.
            result.putBoolean("isUpdate", this.isUpdate)
            return result
        }
    }

    companion object{

        fun goToShareholderEdit(shareholder: Shareholders? = null): NavDirections = GoToShareholderEdit(shareholder)

        fun goToShareholderPreview(shareholders: Shareholders, isUpdate: Boolean = false): NavDirections =
            GoToShareholderPreview(shareholders, isUpdate)
    }
}
