/*
 * Bundles integer display codes and preformatted amount text for a details header.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class FenteViaDetailsHeader(
    val colorState: Int,
    val iconState: Int,
    val subtitle: Int,
    val amount: String,
    val historyType: Int
)
