/*
 * Holds an optional card authorization code, null until a value is set.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class StatusDetailData(
    var cardAuthorizationCode: String? = null
)
