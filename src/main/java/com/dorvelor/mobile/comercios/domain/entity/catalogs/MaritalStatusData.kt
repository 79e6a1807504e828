package com.dorvelor.mobile.comercios.domain.entity.catalogs

import androidx.annotation.Keep

/**
 * One marital status of the catalog; [id] is the code stored on the shareholder.
 */
@Keep
data class MaritalStatusData(
    val id: String,
    val name: String
)
