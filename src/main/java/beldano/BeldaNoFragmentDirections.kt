/*
 * Builds the navigation action that opens the devices sheet, which takes the full device array and
 * the currently selected device, or null when none is selected. The arguments getter writes the
 * array as a parcelable array and the selection according to the interface its type implements.
 * equals and hashCode are written by hand because the class holds an array.
 */
package beldano

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.melvalor.ecommerce_customer_service.domain.entity.paper_input.PaperDeviceData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class BeldaNoFragmentDirections private constructor() {
  public data class GoToDevicesSheetFragment(
    public val paperDevices: Array<PaperDeviceData>,
    public val devicesSelected: PaperDeviceData?,
  ) : NavDirections {
    public override val actionId: Int = R.id.go_to_devicesSheetFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The array goes in directly with no type check, unlike the selected device below.
        result.putParcelableArray("paperDevices", this.paperDevices)
        if (Parcelable::class.java.isAssignableFrom(PaperDeviceData::class.java)) {
          // A null selection is stored as a null value under the key.
          result.putParcelable("devicesSelected", this.devicesSelected as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PaperDeviceData::class.java)) {
          result.putSerializable("devicesSelected", this.devicesSelected as Serializable?)
        } else {
          throw UnsupportedOperationException("${PaperDeviceData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToDevicesSheetFragment) return false
      // On arrays, != compares references, so two instances whose arrays have equal contents but
      // are separate objects are not equal.
      if (paperDevices != other.paperDevices) return false
      if (devicesSelected != other.devicesSelected) return false
      return true
    }

    public override fun hashCode(): Int {
      // Equal instances share the same array reference, so they get the same content hash, and
      // equals and hashCode stay consistent.
      var result = paperDevices.contentHashCode()
      // A null selection adds 0, so the result is 31 times the array hash.
      result = 31 * result + (devicesSelected?.hashCode() ?: 0)
      return result
    }
  }

  public companion object
}
