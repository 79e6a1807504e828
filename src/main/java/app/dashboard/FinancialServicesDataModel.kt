/*
 * Gson-mapped financial service card: icon, text, button label and where the button leads.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin code can build an empty card with no arguments.
 */
data class FinancialServicesDataModel(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("button_name") val ctaName: String? = null,
    @SerializedName("hipertext_reference") val nextAction: String? = null,
    @SerializedName("is_external_reference") val isExternalLink: Boolean? = null
)
