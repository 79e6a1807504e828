/*
 * Rebuilds the filter screen arguments from a navigation Bundle through fromBundle. The
 * filtersList key must be present, but its stored value may be null. filterParent falls back to
 * OTHER when its key is absent. A missing list key or a null type value makes it throw
 * IllegalArgumentException.
 */
package app.filters2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.FilterFragments
import java.io.Serializable

data class FilterFragmentsArgs(
    val filtersList: Array<FilterData>?,
    val filterParent: FilterFragments.FilterType = FilterFragments.FilterType.OTHER
) : NavArgs {

    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")

        fun fromBundle(bundle: Bundle): FilterFragmentsArgs {
            // The class loader is set before any read so that parcelled FilterData and type values
            // can be unmarshalled with this class's loader.
            bundle.classLoader = FilterFragmentsArgs::class.java.classLoader
            val __filters: Array<FilterData>?
            if (bundle.containsKey("filtersList")) {
                // The key must exist even though the array it holds may be null. A missing key
                // throws below instead of falling back to a default.
                val __array = bundle.getParcelableArray("filtersList")
                __filters = if (__array != null) {
                    // getParcelableArray returns a Parcelable array, so each element is cast into
                    // a new FilterData array of the same size. An element that is not FilterData
                    // throws ClassCastException.
                    Array(__array.size) { __index ->
                        __array[__index] as FilterData
                    }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"filtersList\" is missing and does not have an android:defaultValue")
            }
            val __filterType: FilterFragments.FilterType
            if (bundle.containsKey("filterParent")) {
                // Fails fast before reading when the type can be neither parcelled nor serialized.
                if (!Parcelable::class.java.isAssignableFrom(FilterFragments.FilterType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FilterFragments.FilterType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FilterFragments.FilterType::class.java.name + " must implement Parcelable" +
                                " or Serializable or must be an Enum."
                    )
                }
                // Unlike filtersList, a present key holding null is rejected here, because the
                // type property is non-nullable.
                __filterType = bundle.get("filterParent") as FilterFragments.FilterType?
                    ?: throw IllegalArgumentException("Argument \"filterParent\" is marked as non-null " +
                            "but was passed a null value.")
            } else {
                // An absent key gives the same OTHER default that the constructor declares.
                __filterType = FilterFragments.FilterType.OTHER
            }
            return FilterFragmentsArgs(__filters, __filterType)
        }

    }

}
