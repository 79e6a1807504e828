/*
 * Groups a payment method's id, brand name and establishment id.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrPaymentMethodData(
    val paymentMethodId: String,
    val brandName: String,
    val establishmentId: String
)
