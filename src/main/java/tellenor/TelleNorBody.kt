/*
 * Body of a request or response whose five string fields Gson maps to and from the snake_case JSON
 * keys named in @SerializedName.
 */
package tellenor

import com.google.gson.annotations.SerializedName

data class TelleNorBody(
    @SerializedName("contact_name") val contactName: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("plan_name") val planName: String,
    @SerializedName("subscription_fee_type") val subscriptionFeeType: String
)
