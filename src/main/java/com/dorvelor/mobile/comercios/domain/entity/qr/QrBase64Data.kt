/*
 * Groups a base64 string with its QR id, checkout, bank name, cbu, payment methods and area name.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrBase64Data(
    val base64: String,
    val qrId: String,
    val checkout: String,
    val bankName: String,
    val cbu: String,
    val paymentMethods: List<QrPaymentMethodData>,
    val telleNor: List<QrSelvaLinData>,
    val bussinessAreaName: String,
)
