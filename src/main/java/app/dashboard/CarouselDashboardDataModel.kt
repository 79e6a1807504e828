/*
 * Gson-mapped carousel entry; every field is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class CarouselDashboardDataModel(
    @SerializedName("priority") val priority: Int?,
    @SerializedName("url") val urlImage: String?,
    @SerializedName("is_local_reference") val isLocalReference: Boolean?,
    @SerializedName("alternative_name") val alternativeName: String?,
    @SerializedName("hipertext_reference") val hypertextReference: String?
)
