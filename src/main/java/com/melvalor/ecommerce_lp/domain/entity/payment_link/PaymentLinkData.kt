/*
 * Immutable pair of an operation id and its link URL.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

data class PaymentLinkData (
    val idOperation: String,
    val url: String
)
