/*
 * Carries the navigation arguments of the QR filter selector: a title, the items to choose from,
 * and the key under which the choice is sent back. fromBundle rebuilds them from a Bundle. It uses
 * the "Nombre QR" title when none is given and throws IllegalArgumentException when a required key
 * is absent or a stored value is null. toString and hashCode treat the item array by its elements.
 */
package app.qr.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData

class FilterSelectorQrFragmentArgs(
    val filterTitle: String = "Nombre QR",
    val listItemSelection: Array<QrFilterdData>,
    val keyResult: String
): NavArgs {

    /**
     * contentToString prints the array's elements rather than its identity.
     */
    override fun toString(): String {
        return "FilterSelectorQrFragmentArgs(" +
                "filterTitle=$filterTitle, " +
                "listItemSelection=${listItemSelection.contentToString()}, " +
                "keyResult=$keyResult" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSelectorQrFragmentArgs) return false

        if (filterTitle != other.filterTitle) return false
        if (listItemSelection != other.listItemSelection) return false
        if (keyResult != other.keyResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterTitle.hashCode()
        // contentHashCode hashes the elements, so two arrays holding equal items in the same order
        // give the same value.
        result = 31 * result + listItemSelection.contentHashCode()
        result = 31 * result + keyResult.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterSelectorQrFragmentArgs {
            // The class loader is set before reading so the Parcelable QrFilterdData items can be
            // unmarshalled with this app's classes.
            bundle.classLoader = FilterSelectorQrFragmentArgs::class.java.classLoader
            val __filterTitle : String
            if (bundle.containsKey("filterTitle")) {
                __filterTitle = bundle.getString("filterTitle") ?: throw IllegalArgumentException("Argument \"filterTitle\" is marked as non-null but was passed a null value.")
            } else {
                // Only filterTitle has a fallback, and it is the same literal as the constructor
                // default.
                __filterTitle = "Nombre QR"
            }
            val __listItemSelection : Array<QrFilterdData>
            if (bundle.containsKey("listItemSelection")) {
                // getParcelableArray returns an array of Parcelable, so each element is cast and
                // copied into a typed array; a stored null throws just as a missing key does.
                __listItemSelection = bundle.getParcelableArray("listItemSelection")?.map { it as QrFilterdData }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"listItemSelection\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"listItemSelection\" is missing and does not have an android:defaultValue")
            }
            val __keyResult : String
            if (bundle.containsKey("keyResult")) {
                __keyResult = bundle.getString("keyResult") ?: throw IllegalArgumentException("Argument \"keyResult\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"keyResult\" is missing and does not have an android:defaultValue")
            }
            return FilterSelectorQrFragmentArgs(__filterTitle, __listItemSelection, __keyResult)
        }
    }
}
