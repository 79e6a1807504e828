/*
 * Holds one page of QR transactions plus paging counters, each defaulting to zero.
 */
package com.dorvelor.mobile.comercios.domain.entity.qr

data class QrTransactionHistoryData(
    val content: List<QrTransactionData>,
    val number: Int = 0,
    val size: Int = 0,
    val totalElements: Int = 0,
    val totalPages: Int = 0
)
