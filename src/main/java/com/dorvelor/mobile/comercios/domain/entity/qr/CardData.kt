/*
 * Holds two optional strings, fullCard and bin, each null by default.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class CardData(
    var fullCard: String? = null,
    var bin: String? = null
)
