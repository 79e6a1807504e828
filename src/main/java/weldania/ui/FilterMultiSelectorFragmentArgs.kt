/*
 * Reads the multi-choice filter screen's navigation arguments from a Bundle into one immutable
 * value. fromBundle requires all eight keys to be present and throws IllegalArgumentException at
 * the first one missing, while a present key may still carry null for the nullable arrays and
 * strings. Item arrays are read as parcelables and cast element by element; the two getters only
 * give other names to existing fields.
 */
package weldania.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

@java.lang.SuppressWarnings("CheckReturnValue")
data class FilterMultiSelectorFragmentArgs(
    val weldaNiaDataList: Array<WeldaNiaItemData>?,
    val weldaNiaDataListSelected: Array<WeldaNiaItemData>?,
    val weldaNiaSelectedKeys: Array<String>?,
    val requestKey: String?,
    val titleScreen: Int,
    val isShowId: Boolean,
    val isShowSearch: Boolean,
    val isAllOption: Boolean
) : NavArgs {
    /** The items to choose from. */
    val dataList: Array<WeldaNiaItemData>? get() = weldaNiaDataList

    /** The keys (item positions) already chosen. */
    val selectedKeys: Array<String>? get() = weldaNiaSelectedKeys

    companion object {
        @JvmStatic
        @SuppressWarnings("MissingPermission")
        fun fromBundle(bundle: Bundle): FilterMultiSelectorFragmentArgs {
            // The class loader must be set before reading parcelables, or WeldaNiaItemData cannot
            // be unparcelled.
            bundle.classLoader = FilterMultiSelectorFragmentArgs::class.java.classLoader
            // Each value is declared first and assigned in just one branch, so the compiler checks
            // that every path either sets it or throws.
            val __dataList : Array<WeldaNiaItemData>?
            if (bundle.containsKey("weldaNiaDataList")) {
                // A present key with a null array gives null, but any element that is not
                // WeldaNiaItemData throws ClassCastException.
                __dataList = bundle.getParcelableArray("weldaNiaDataList")?.map { it as WeldaNiaItemData }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"weldaNiaDataList\" is missing and does not have an android:defaultValue")
            }
            // Same rules as the item list: required key, nullable value, every element cast to
            // WeldaNiaItemData.
            val __selectedDataList : Array<WeldaNiaItemData>?
            if (bundle.containsKey("weldaNiaDataListSelected")) {
                __selectedDataList = bundle.getParcelableArray("weldaNiaDataListSelected")?.map { it as WeldaNiaItemData }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"weldaNiaDataListSelected\" is missing and does not have an android:defaultValue")
            }
            val __selectedKeys : Array<String>?
            if (bundle.containsKey("weldaNiaSelectedKeys")) {
                // getStringArray gives null when the stored value is null or is not a String
                // array.
                __selectedKeys = bundle.getStringArray("weldaNiaSelectedKeys")
            } else {
                throw IllegalArgumentException("Required argument \"weldaNiaSelectedKeys\" is missing and does not have an android:defaultValue")
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            val __titleScreen : Int
            if (bundle.containsKey("titleScreen")) {
                // Unlike the nullable fields, an Int cannot hold null; getInt returns 0 if the
                // stored value is not an Int.
                __titleScreen = bundle.getInt("titleScreen")
            } else {
                throw IllegalArgumentException("Required argument \"titleScreen\" is missing and does not have an android:defaultValue")
            }
            val __isShowId : Boolean
            if (bundle.containsKey("isShowId")) {
                // Booleans follow the same pattern; getBoolean yields false for a value of another
                // type.
                __isShowId = bundle.getBoolean("isShowId")
            } else {
                throw IllegalArgumentException("Required argument \"isShowId\" is missing and does not have an android:defaultValue")
            }
            val __isShowSearch : Boolean
            if (bundle.containsKey("isShowSearch")) {
                __isShowSearch = bundle.getBoolean("isShowSearch")
            } else {
                throw IllegalArgumentException("Required argument \"isShowSearch\" is missing and does not have an android:defaultValue")
            }
            val __isAllOption : Boolean
            if (bundle.containsKey("isAllOption")) {
                __isAllOption = bundle.getBoolean("isAllOption")
            } else {
                throw IllegalArgumentException("Required argument \"isAllOption\" is missing and does not have an android:defaultValue")
            }
            // Values go in by position, so this order must match the constructor's parameter
            // order.
            return FilterMultiSelectorFragmentArgs(__dataList, __selectedDataList,
                    __selectedKeys, __requestKey, __titleScreen, __isShowId, __isShowSearch, __isAllOption)
        }
    }
}
