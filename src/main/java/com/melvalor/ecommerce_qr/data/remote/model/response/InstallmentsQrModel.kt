/*
 * Decodes one installment option; quantity is held as a string, not a number, alongside the plan
 * type.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstallmentsQrModel(
    @SerializedName("quantity")
    var quantity: String? = null,
    @SerializedName("plan_type")
    var planType: String? = null
)
