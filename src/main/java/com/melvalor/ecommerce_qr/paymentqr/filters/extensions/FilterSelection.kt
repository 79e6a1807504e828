package com.melvalor.ecommerce_qr.paymentqr.filters.extensions

import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass

/**
 * Whether the filter has a value chosen: a date filter needs both ends and its label, a
 * uni-selector its item, a multi-selector at least one item.
 */
fun WeldaNiaSealedClass.hasSelectedValues(): Boolean = when (this) {
    is WeldaNiaSealedClass.WeldaNiaDate -> dateFrom != null && dateTo != null && !stringDate.isNullOrBlank()
    is WeldaNiaSealedClass.FilterUniSelector -> filterItemDataSelected != null
    is WeldaNiaSealedClass.FilterMultiSelector -> !filterItemDataListSelected.isNullOrEmpty()
}

/**
 * Function form of [hasSelectedValues], for checks over a map of filters.
 */
fun hasSelection(filter: WeldaNiaSealedClass): Boolean = filter.hasSelectedValues()
