/*
 * A nationality entry with an integer id, a code name and a display name; @Keep stops code
 * shrinking from renaming or removing it.
 */
package com.dorvelor.mobile.comercios.domain.entity.catalogs

import androidx.annotation.Keep

@Keep
data class NationalityData(
    val id: Int,
    val codeName: String,
    val name: String
)
