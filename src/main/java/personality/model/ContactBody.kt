/*
 * Gson-mapped contact details, with the area code and the phone number kept as separate string
 * fields.
 */
package personality.model

import com.google.gson.annotations.SerializedName

data class ContactBody(
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
