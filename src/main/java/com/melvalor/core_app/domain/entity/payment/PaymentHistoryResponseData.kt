package com.melvalor.core_app.domain.entity.payment

import androidx.annotation.Keep

/**
 * One page of the payment-link history.
 */
@Keep
data class PaymentHistoryResponseData(
    val content: List<PaymentHistoryData>,
    val number: Int,
    val size: Int,
    val totalElements: Int,
    val totalPages: Int
)
