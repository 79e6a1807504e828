/*
 * Builds the NavDirections for the two exits from the edit QR form: to the filter selector screen
 * and to the created QR list. Each direction pairs a destination action ID with a Bundle of its
 * arguments, and that Bundle is built fresh on every read of arguments. The private constructor
 * leaves the companion factory functions as the only entry point.
 */
package qr.bankselect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

class EditQrFormFragmentDirections private constructor() {
  /**
   * filterTitle falls back to a fixed title when callers omit it. Because one argument is an
   * array, equals, hashCode and toString are overridden to work on the array's contents rather
   * than its identity.
   */
  data class GoToFragmentFilterSelector(
    val filterTitle: String = "Nombre QR",
    val listItemSelection: Array<QrFilterdData>,
    val keyResult: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_fragmentFilterSelector

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("filterTitle", this.filterTitle)
      // The selection goes in as a parcelable array, so QrFilterdData must be Parcelable for this
      // Bundle to be written.
      result.putParcelableArray("listItemSelection", this.listItemSelection)
      result.putString("keyResult", this.keyResult)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToFragmentFilterSelector) return false
      if (filterTitle != other.filterTitle) return false
      // contentEquals makes two directions holding separate arrays of equal items compare equal,
      // where plain == would compare array references.
      if (!listItemSelection.contentEquals(other.listItemSelection)) return false
      if (keyResult != other.keyResult) return false
      return true
    }

    override fun hashCode(): Int {
      var result = filterTitle.hashCode()
      result = 31 * result + listItemSelection.contentHashCode()
      result = 31 * result + keyResult.hashCode()
      return result
    }

    override fun toString(): String =
        "GoToFragmentFilterSelector(filterTitle=$filterTitle, listItemSelection=${listItemSelection.contentToString()}, keyResult=$keyResult)"
  }

  data class GoToFragmentQrListCreated(
    val branchName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.go_to_fragmentQrListCreated

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("branchName", this.branchName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToFragmentQrListCreated) return false
      if (branchName != other.branchName) return false
      return true
    }

    override fun hashCode(): Int {
      var result = branchName.hashCode()
      return result
    }

    override fun toString(): String =
        "GoToFragmentQrListCreated(branchName=$branchName)"
  }

  companion object {
    fun goToFragmentFilterSelector(
      filterTitle: String = "Nombre QR",
      listItemSelection: Array<QrFilterdData>,
      keyResult: String
    ): NavDirections = GoToFragmentFilterSelector(filterTitle, listItemSelection,
        keyResult)

    fun goToFragmentQrListCreated(branchName: String): NavDirections = GoToFragmentQrListCreated(branchName)
  }
}
