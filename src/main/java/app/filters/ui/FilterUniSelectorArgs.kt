/*
 * Wraps the generated FilterUniSelectorFragmentArgs and exposes its fields under the names the
 * screen reads. fromBundle builds the generated args from a Bundle and wraps them.
 */
package app.filters.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

/**
 * The single-choice filter screen's arguments under the names it reads them by: the items, the
 * search box, the title and the key the result goes back under. It is a one-choice list, and no
 * custom filter id travels with it.
 */
class FilterUniSelectorArgs(private val args: FilterUniSelectorFragmentArgs) : NavArgs {
    val items: Array<WeldaNiaItemData>? get() = args.weldaNiaDataList
    val hasSearch: Boolean get() = args.isShowSearch
    /**
     * Always true: this screen takes one choice.
     */
    val singleSelection: Boolean get() = true
    val titleRes: Int get() = args.titleScreen
    /**
     * A null request key becomes the empty string.
     */
    val requestKey: String get() = args.requestKey.orEmpty()
    val customFilterId: String? get() = null

    companion object {
        /**
         * JvmStatic lets Java call FilterUniSelectorArgs.fromBundle as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterUniSelectorArgs =
            FilterUniSelectorArgs(FilterUniSelectorFragmentArgs.fromBundle(bundle))
    }
}
