/*
 * Holds a profile as Gson reads it, each property mapped from a snake_case JSON key. Every field
 * is nullable, so a missing key leaves it null.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class ProfileModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("cuit") val cuit: String?,
    @SerializedName("personal_data") val personalDataModel: PersonalDataModel?,
    @SerializedName("address") val addressModel: AddressModel?,
    @SerializedName("contact") val contactModel: ContactModel?,
    @SerializedName("type_member") val typeMember: String?,
    @SerializedName("type_personality") val typePersonality: String?,
)
