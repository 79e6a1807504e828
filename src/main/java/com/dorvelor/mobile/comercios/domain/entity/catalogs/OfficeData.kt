/*
 * An office entry holding only an integer id and a name; @Keep spares it from shrinking.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

import androidx.annotation.Keep

@Keep
data class OfficeData(
    val id: Int,
    val name: String
)
