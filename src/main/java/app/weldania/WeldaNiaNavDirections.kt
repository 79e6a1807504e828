/*
 * Builds the two navigation actions that open the uni- and multi-selector filter screens. Each is
 * a data class whose arguments getter packs its constructor values into a new Bundle under fixed
 * keys and whose actionId names the navigation action. The private constructor and empty companion
 * leave the outer class as a namespace only.
 */
package app.weldania

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData
import com.dorvelor.mobile.comercios.R
import java.io.Serializable

class WeldaNiaNavDirections private constructor() {

    companion object {}

    /**
     * As a data class with Array properties, its equals and hashCode compare the arrays by
     * reference, so two instances holding equal-content arrays are not equal.
     */
    data class GoToFilterUniSelectorFragment(
        val weldaNiaDataList: Array<WeldaNiaItemData>?,
        val weldaNiaDataSelected: WeldaNiaItemData?,
        val requestKey: String?,
        val titleScreen: Int,
        val isShowId: Boolean,
        val isShowSearch: Boolean,
    ) : NavDirections {

        /**
         * The argument keys must match the names the destination fragment reads. The selected item
         * is written as Parcelable or Serializable depending on the runtime type of
         * WeldaNiaItemData.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                // A null list is written as a null entry under the key rather than skipped.
                putParcelableArray("weldaNiaDataList", weldaNiaDataList)
                // The type check runs on every call. If WeldaNiaItemData implements neither
                // interface, building the arguments throws instead of navigating.
                if (Parcelable::class.java.isAssignableFrom(WeldaNiaItemData::class.java))
                    putParcelable("weldaNiaDataSelected", weldaNiaDataSelected as? Parcelable)
                else if (Serializable::class.java.isAssignableFrom(WeldaNiaItemData::class.java))
                    putSerializable("weldaNiaDataSelected", weldaNiaDataSelected as Serializable?)
                else {
                    throw UnsupportedOperationException(
                        WeldaNiaItemData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("requestKey", requestKey)
                putInt("titleScreen", titleScreen)
                putBoolean("isShowId", isShowId)
                putBoolean("isShowSearch", isShowSearch)
            }

        /**
         * This id is what NavController.navigate looks up in the current navigation graph.
         */
        override val actionId: Int get() = R.id.go_to_filterUniSelectorFragment
    }

    data class GoToFilterMultiSelectorFragment(
        val weldaNiaDataList: Array<WeldaNiaItemData>?,
        val weldaNiaDataListSelected: Array<WeldaNiaItemData>?,
        val weldaNiaSelectedKeys: Array<String>?,
        val requestKey: String?,
        val titleScreen: Int,
        val isShowId: Boolean,
        val isShowSearch: Boolean,
        val isAllOption: Boolean,
    ) : NavDirections {

        /**
         * Unlike the uni-selector action, the selected items go in as a Parcelable array with no
         * type check, next to the selected keys as a String array and the isAllOption flag.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                putParcelableArray("weldaNiaDataList", weldaNiaDataList)
                putParcelableArray("weldaNiaDataListSelected", weldaNiaDataListSelected)
                putStringArray("weldaNiaSelectedKeys", weldaNiaSelectedKeys)
                putString("requestKey", requestKey)
                putInt("titleScreen", titleScreen)
                putBoolean("isShowId", isShowId)
                putBoolean("isShowSearch", isShowSearch)
                putBoolean("isAllOption", isAllOption)
            }

        override val actionId: Int get() = R.id.go_to_filterMultiSelectorFragment
    }
}
