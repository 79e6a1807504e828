/*
 * Gson model pairing an operation id with a payment link URL.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentLinkDataModel (
    @SerializedName("id_operation") val idOperation: String?,
    @SerializedName("url") val url: String?,
)
