/*
 * Gson maps each JSON key onto one movement's fields through SerializedName, and every field is
 * nullable, so any absent key deserializes to null.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class LastMovementsModelItem(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("channel") val channel: String?,
    @SerializedName("date") val date: Long?,
    @SerializedName("installment") val installment: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("status") val status: String?
)
