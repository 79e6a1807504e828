/*
 * Pairs a quantity with a plan type, both kept as strings.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrSelvaLinData (
    val quantity : String,
    val planType : String
)
