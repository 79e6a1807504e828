/*
 * Gson-mapped plan status; the expiration date is kept as a nullable raw string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SelvaLinStatusModel(
    @SerializedName("plan_name") val name: String?,
    @SerializedName("subscription_status") val status: String?,
    @SerializedName("plan_expiration_date") val expirationDate: String?
)
