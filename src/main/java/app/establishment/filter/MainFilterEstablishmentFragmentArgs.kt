/*
 * Holds the main filter screen's two navigation arguments, the filter items and the preloaded
 * establishments, both as arrays of parcelables. fromBundle reads them back from a Bundle and
 * throws IllegalArgumentException when either one is missing or null. equals, hashCode and
 * toString let the arguments be handled as a value.
 */
package app.establishment.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData

class MainFilterEstablishmentFragmentArgs(
  val filterData: Array<FilterEstablishmentData>,
  val preLoad: Array<EstablishmentsData>
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainFilterEstablishmentFragmentArgs) return false

    if (filterData != other.filterData) return false
    if (preLoad != other.preLoad) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the two content hashes: the result is 31 times the filterData hash plus the preLoad
    // hash.
    var result = filterData.contentHashCode()
    result = 31 * result + preLoad.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "MainFilterEstablishmentFragmentArgs(filterData=${filterData.contentToString()}, preLoad=${preLoad.contentToString()})"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : MainFilterEstablishmentFragmentArgs {
      // The class loader is set first so that the parcelable elements can be unmarshalled into
      // this app's classes.
      bundle.classLoader = MainFilterEstablishmentFragmentArgs::class.java.classLoader
      val __filterData : Array<FilterEstablishmentData>?
      if (bundle.containsKey("filterData")) {
        // getParcelableArray returns a Parcelable array, so each element is cast one at a time. An
        // element of another type throws ClassCastException.
        val _tmp = bundle.getParcelableArray("filterData")
        if (_tmp != null) {
          __filterData = Array(_tmp.size) {_tmp[it] as FilterEstablishmentData}
        } else {
          __filterData = null
        }
        if (__filterData == null) {
          throw IllegalArgumentException("Argument \"filterData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a key holding null are reported with different messages.
        throw IllegalArgumentException("Required argument \"filterData\" is missing and does not have an android:defaultValue")
      }
      val __preLoad : Array<EstablishmentsData>?
      if (bundle.containsKey("preLoad")) {
        // Read the same way as filterData, since both arguments are required.
        val _tmp = bundle.getParcelableArray("preLoad")
        if (_tmp != null) {
          __preLoad = Array(_tmp.size) {_tmp[it] as EstablishmentsData}
        } else {
          __preLoad = null
        }
        if (__preLoad == null) {
          throw IllegalArgumentException("Argument \"preLoad\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preLoad\" is missing and does not have an android:defaultValue")
      }
      return MainFilterEstablishmentFragmentArgs(__filterData, __preLoad)
    }
  }
}
