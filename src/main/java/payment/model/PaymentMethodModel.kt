/*
 * Gson model of a payment method under a brand; its establishments in turn list installment
 * options.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodModel(
    @SerializedName("establishments")
    val establishments: List<PaymentEstablishmentModel>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: Int?,
)
