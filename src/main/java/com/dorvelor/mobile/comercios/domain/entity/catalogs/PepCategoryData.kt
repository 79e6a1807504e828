/*
 * A PEP category entry keyed by idType with a description; @Keep spares it from shrinking.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

import androidx.annotation.Keep

@Keep
data class PepCategoryData(
    val idType: Int,
    val description: String
)
