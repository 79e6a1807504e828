/*
 * Gson model of one card brand with its code and the payment methods listed under it.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentBrandDataModel(
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("payment_method")
    val paymentMethod: List<PaymentMethodModel>?,
)
