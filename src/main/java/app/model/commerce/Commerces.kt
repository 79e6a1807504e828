/*
 * Gson-mapped commerce record in which any of the three fields stays null when absent from the
 * JSON.
 */
package app.model.commerce

import com.google.gson.annotations.SerializedName

data class Commerces(
    @SerializedName("business_name")
    val businessName: String?,
    @SerializedName("cuit")
    val cuit: String?,
    @SerializedName("role")
    val role: String?
)
