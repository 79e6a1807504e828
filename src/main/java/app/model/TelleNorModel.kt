/*
 * Gson-mapped subscription record; subscriptionId is a nullable Int, the other fields nullable
 * strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TelleNorModel(
    @SerializedName("subscription_id") val subscriptionId: Int?,
    @SerializedName("cuit") val cuit: String?,
    @SerializedName("email") val email: String?
)
