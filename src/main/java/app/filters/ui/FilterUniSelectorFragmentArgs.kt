/*
 * Rebuilds the selector screen's navigation arguments from a Bundle. fromBundle requires all six
 * keys to be present, reads each one with the getter that matches its type, and passes the values
 * to the constructor in declaration order. A key that is present but holds null is accepted for
 * the list, the selected item and requestKey, since those three are nullable.
 */
package app.filters.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import java.io.Serializable

data class FilterUniSelectorFragmentArgs(
    val weldaNiaDataList: Array<WeldaNiaItemData>?,
    val weldaNiaDataSelected: WeldaNiaItemData?,
    val requestKey: String?,
    val titleScreen: Int,
    val isShowId: Boolean,
    val isShowSearch: Boolean,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterUniSelectorFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = FilterUniSelectorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("weldaNiaDataList")) {
                throw IllegalArgumentException("Required argument \"weldaNiaDataList\" is missing and does not have an android:defaultValue")
            }
            // A key holding null gives a null list; any element that is not a WeldaNiaItemData
            // throws ClassCastException.
            val weldaNiaDataList = bundle.getParcelableArray("weldaNiaDataList")?.map { it as WeldaNiaItemData }?.toTypedArray()
            if (!bundle.containsKey("weldaNiaDataSelected")) {
                throw IllegalArgumentException("Required argument \"weldaNiaDataSelected\" is missing and does not have an android:defaultValue")
            }
            // This runs before the selected item is read, so a type that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException instead of a cast error.
            if (!Parcelable::class.java.isAssignableFrom(WeldaNiaItemData::class.java) &&
                !Serializable::class.java.isAssignableFrom(WeldaNiaItemData::class.java)
            ) {
                throw UnsupportedOperationException(WeldaNiaItemData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null stored under the key yields a null selection, while a value of another type
            // throws ClassCastException.
            val weldaNiaDataSelected = bundle.get("weldaNiaDataSelected") as WeldaNiaItemData?
            if (!bundle.containsKey("requestKey")) {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val requestKey = bundle.getString("requestKey")
            if (!bundle.containsKey("titleScreen")) {
                throw IllegalArgumentException("Required argument \"titleScreen\" is missing and does not have an android:defaultValue")
            }

            // If the key holds a value that is not an Int, getInt returns its default 0 instead of
            // throwing.
            val titleScreen = bundle.getInt("titleScreen")
            if (!bundle.containsKey("isShowId")) {
                throw IllegalArgumentException("Required argument \"isShowId\" is missing and does not have an android:defaultValue")
            }

            // As with titleScreen, a non-Boolean value under this key reads as false.
            val isShowId = bundle.getBoolean("isShowId")
            if (!bundle.containsKey("isShowSearch")) {
                throw IllegalArgumentException("Required argument \"isShowSearch\" is missing and does not have an android:defaultValue")
            }

            val isShowSearch = bundle.getBoolean("isShowSearch")
            return FilterUniSelectorFragmentArgs(
                weldaNiaDataList,
                weldaNiaDataSelected, requestKey, titleScreen, isShowId, isShowSearch,
            )
        }
    }
}
