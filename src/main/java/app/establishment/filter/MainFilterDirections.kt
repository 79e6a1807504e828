/*
 * Builds the navigation action that leads to the establishment filter screen. The companion
 * factory wraps two arrays in a private NavDirections implementation. Its action id selects the
 * destination, and its arguments bundle carries both arrays under the keys "filterData" and
 * "preLoad".
 */
package app.establishment.filter

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.dorvelor.mobile.comercios.R

import java.util.Arrays

/**
 * The private constructor means callers reach the action only through the companion's factory.
 */
public class MainFilterDirections private constructor() {
  private class GoToFilterEstablishment(
    public val filterData: Array<FilterEstablishmentData>,
    public val preLoad: Array<EstablishmentsData>,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.go_to_filter_establishment

    /**
     * A new Bundle is created on every read of this property.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("filterData", this.filterData)
        result.putParcelableArray("preLoad", this.preLoad)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoToFilterEstablishment) return false

      if (filterData != other.filterData) return false
      if (preLoad != other.preLoad) return false

      return true
    }

    /**
     * Combines both arrays' content hashes with the usual multiply-by-31 step; for example, hashes
     * 5 and 7 give 31*5+7 = 162.
     */
    override fun hashCode(): Int {
      var result = Arrays.hashCode(filterData)
      result = 31 * result + Arrays.hashCode(preLoad)
      return result
    }

    override fun toString(): String {
      return "GoToFilterEstablishment(filterData=${filterData.contentToString()}, preLoad=${preLoad.contentToString()})"
    }
  }

  public companion object MainNavGraphDirections {
    public
        fun goToFilterEstablishment(filterData: Array<FilterEstablishmentData>, preLoad:
        Array<EstablishmentsData>):
        NavDirections =
        GoToFilterEstablishment(filterData,
        preLoad)
  }
}
