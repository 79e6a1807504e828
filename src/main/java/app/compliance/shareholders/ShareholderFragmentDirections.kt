/*
 * Builds the navigation action to the shareholder edit screen. GoToShareholderEdit holds an
 * optional shareholder, packs it into a Bundle under "shareholder" and names its target with
 * R.id.go_to_shareholderEdit. The extension on the empty companion lets callers create it.
 */
package app.compliance.shareholders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders
import java.io.Serializable

class ShareholderFragmentDirections {
  companion object {}

  data class GoToShareholderEdit(val shareholder: Shareholders? = null) : NavDirections {
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that is both is stored as Parcelable. If it is
      // neither, the Bundle stays empty.
      if (Parcelable::class.java.isAssignableFrom(Shareholders::class.java)) {
        result.putParcelable("shareholder", shareholder as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Shareholders::class.java)) {
        result.putSerializable("shareholder", shareholder as Serializable?)
      }
      return result
    }

    override val actionId: Int get() = R.id.go_to_shareholderEdit
  }
}

/**
 * The edit action from the shareholder preview, with the shown shareholder to edit.
 */
fun ShareholderFragmentDirections.Companion.actionToShareholderEdit(shareholder: Shareholders?): NavDirections =
    ShareholderFragmentDirections.GoToShareholderEdit(shareholder)
