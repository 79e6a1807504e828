/*
 * Gson model of a refund; as a plain class it has no generated equals, copy or toString.
 */
package payment.model

import com.google.gson.annotations.SerializedName

class PaymentRefundModel (
    @SerializedName("amount") val amount: Double?,
    @SerializedName("status") val status: String?,
    @SerializedName("refund_date") val refundDate: String?,
)
