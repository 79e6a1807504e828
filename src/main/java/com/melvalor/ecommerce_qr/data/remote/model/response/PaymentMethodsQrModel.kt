/*
 * A payment method id with its InstallmentsQrModel list. Every parameter has a default, so Kotlin
 * adds a no-argument constructor, and missing keys leave null and an empty list.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PaymentMethodsQrModel(
    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null,
    @SerializedName("installments")
    var installments: ArrayList<InstallmentsQrModel> = arrayListOf()
)
