package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

/**
 * A missing paymentMethodId stays null, and installments starts as an empty mutable list.
 */
@Keep
data class PaymentMethodsQrModel(
    @b_2("payment_method_id")
    var paymentMethodId: String? = null,
    @b_2("installments")
    var installments: ArrayList<InstallmentsQrModel> = arrayListOf()
)
