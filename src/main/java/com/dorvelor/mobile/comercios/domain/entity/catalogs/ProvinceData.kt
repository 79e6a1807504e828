/*
 * A province entry with a string id plus a separate integer alterId; @Keep spares it from
 * shrinking.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

import androidx.annotation.Keep

@Keep
data class ProvinceData(
    val id: String,
    val alterId: Int,
    val genericCode: String,
    val description: String
)
