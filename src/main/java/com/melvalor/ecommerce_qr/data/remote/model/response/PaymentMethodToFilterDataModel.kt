package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

@Keep
data class PaymentMethodToFilterDataModel(
    @b_2("payment_method_id")
    val paymentMethodId: String?,
    @b_2("brand_code")
    val brandCode: String?,
    @b_2("brande_name")
    val brandName: String?
)
