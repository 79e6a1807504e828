/*
 * Holds a payment request as nullable strings. Each SerializedName matches its property name, so
 * Gson reads and writes JSON keys identical to the Kotlin names.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class PaymentBody(
    @SerializedName("establishmentNumber")
    var establishmentNumber: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("amount")
    var amount: String?,
    @SerializedName("installments")
    var installments: String?,
    @SerializedName("paymentMethod")
    var paymentMethod: String?,
    @SerializedName("app")
    var app: String?
)
