/*
 * Pairs an item of any type with its original integer position.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrChipFilterItemWithPosition(
    val item: Any,
    val originalPosition: Int
)
