package app.paper.model

import com.google.gson.annotations.SerializedName

/**
 * A POS terminal of the commerce with the contact data used for a paper-roll request.
 */
data class PaperDeviceModel(
    @SerializedName("terminal_number") val terminalNumber: String?,
    @SerializedName("terminal_type") val terminalType: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("terminal_amount_paper") val terminalAmountPaper: List<Double>?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("business_hours") val businessHours: String?,
    @SerializedName("contact_schedule") val contactSchedule: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("business_name") val businessName: String?,
    @SerializedName("phone_number") val phoneNumber: String?
)
