/*
 * Gson record that joins address, contact and personal data. The id, the cuit and the three nested
 * bodies are nullable with null defaults, while typeMember and typePersonality must always be
 * passed.
 */
package personality.model

import com.google.gson.annotations.SerializedName

data class Personality(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("cuit")
    val cuit: String? = null,
    @SerializedName("address")
    val addressBody: AddressBody? = null,
    @SerializedName("contact")
    val contactBody: ContactBody? = null,
    @SerializedName("personal_data")
    val personalDataBody: PersonalDataBody? = null,
    @SerializedName("type_member")
    val typeMember: String,
    @SerializedName("type_personality")
    val typePersonality: String
)
