/*
 * Holds the two navigation arguments for the edit QR form, a checkout model and a branch name, and
 * rebuilds them from a Bundle. fromBundle reads each key in turn and throws
 * IllegalArgumentException if a key is absent or holds null, so a caller must put both keys before
 * navigating. Equality and hashing use both fields.
 */
package qr.bankselect

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.CheckoutModel
import java.io.Serializable

data class EditQrFormFragmentArgs(
  val checkoutSelected: CheckoutModel,
  val branchName: String
) : NavArgs {
  override fun toString(): String =
      "EditQrFormFragmentArgs(checkoutSelected=$checkoutSelected, branchName=$branchName)"

  override fun hashCode(): Int {
    var result = checkoutSelected.hashCode()
    // The fields are combined with the usual multiplier of 31, using the same two fields that
    // equals compares.
    result = 31 * result + branchName.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditQrFormFragmentArgs) return false
    if (checkoutSelected != other.checkoutSelected) return false
    if (branchName != other.branchName) return false
    return true
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditQrFormFragmentArgs {
      // The class loader is set before reading so the checkout model can be unmarshalled with this
      // module's classes.
      bundle.setClassLoader(EditQrFormFragmentArgs::class.java.classLoader)
      val __checkoutSelected : CheckoutModel?
      if (bundle.containsKey("checkoutSelected")) {
        // The check is on the class, not the value, so it throws UnsupportedOperationException
        // whenever CheckoutModel implements neither Parcelable nor Serializable, before any value
        // is examined.
        if (Parcelable::class.java.isAssignableFrom(CheckoutModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckoutModel::class.java)) {
          __checkoutSelected = bundle.get("checkoutSelected") as CheckoutModel?
        } else {
          throw UnsupportedOperationException(CheckoutModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checkoutSelected == null) {
          throw IllegalArgumentException("Argument \"checkoutSelected\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutSelected\" is missing and does not have an android:defaultValue")
      }
      val __branchName : String?
      if (bundle.containsKey("branchName")) {
        __branchName = bundle.getString("branchName")
        if (__branchName == null) {
          throw IllegalArgumentException("Argument \"branchName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"branchName\" is missing and does not have an android:defaultValue")
      }
      return EditQrFormFragmentArgs(__checkoutSelected, __branchName)
    }
  }
}
