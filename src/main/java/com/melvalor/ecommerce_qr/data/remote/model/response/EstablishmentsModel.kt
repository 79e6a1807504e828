/*
 * Decodes one establishment: its id and the payment methods offered there, each a
 * PaymentMethodsQrModel.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EstablishmentsModel(
    @SerializedName("establishment_id")
    var establishmentId: String? = null,
    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<PaymentMethodsQrModel> = ArrayList()
)
