/*
 * Carries nullable area code, email and phone number, each bound by Gson to its JSON key.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class ContactModel(
    @SerializedName("area_code")
    val areaCode: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?
)
