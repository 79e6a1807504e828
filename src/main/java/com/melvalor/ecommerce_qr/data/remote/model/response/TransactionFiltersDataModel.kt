package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

/**
 * Each filter list may be null, and terminals holds Int values rather than strings.
 */
@Keep
data class TransactionFiltersDataModel(
    @b_2("integrators")
    val integrators: List<String>?,
    @b_2("payment_methods")
    val paymentMethods: List<PaymentMethodToFilterDataModel>?,
    @b_2("terminals")
    val terminals: List<Int>?
)
