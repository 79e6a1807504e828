package app.weldania

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaItemData

/**
 * Opens the single-choice selector of one filter; its result comes back under callingFragmentKey.
 */
fun WeldaNiaNavDirections.Companion.goToFilterUniSelectorFragment(
    dataList: Array<WeldaNiaItemData>?,
    selected: WeldaNiaItemData?,
    callingFragmentKey: String?,
    titleToolbar: Int,
    isShowId: Boolean,
    isShowSearch: Boolean
) = WeldaNiaNavDirections.GoToFilterUniSelectorFragment(
    dataList, selected, callingFragmentKey, titleToolbar, isShowId, isShowSearch
)

/**
 * Opens the multi-choice selector of one filter with the items and keys already chosen; its result
 * comes back under callingFragmentKey.
 */
fun WeldaNiaNavDirections.Companion.goToFilterMultiSelectorFragment(
    dataList: Array<WeldaNiaItemData>?,
    dataListSelected: Array<WeldaNiaItemData>?,
    selectedKeys: Array<String>?,
    callingFragmentKey: String?,
    titleScreen: Int,
    isShowId: Boolean,
    isShowSearch: Boolean,
    isAllOption: Boolean
) = WeldaNiaNavDirections.GoToFilterMultiSelectorFragment(
    dataList, dataListSelected, selectedKeys, callingFragmentKey, titleScreen, isShowId, isShowSearch, isAllOption
)
