/*
 * One payment method offered as a transaction filter. brandName is read from the JSON key
 * "brande_name", so that key must match the server exactly.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PaymentMethodToFilterDataModel(
    @SerializedName("payment_method_id")
    val paymentMethodId: String?,
    @SerializedName("brand_code")
    val brandCode: String?,
    @SerializedName("brande_name")
    val brandName: String?
)
