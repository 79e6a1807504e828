/*
 * Holds one QR intention's ids, cuit, timestamp, amount and currency as strings, plus its
 * QrBase64Data.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrIntentionData(
    val id: String,
    val intentionId: String,
    val cuit: String,
    val dateTime: String,
    val amount: String,
    val currency: String,
    val qr: QrBase64Data
)
