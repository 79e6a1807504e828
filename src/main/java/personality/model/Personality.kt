package personality.model

import ab.b_2

/**
 * typeMember and typePersonality have no defaults and must always be given; the nested address,
 * contact and personal data may be omitted.
 */
data class Personality(
    @b_2("id")
    val id: Int? = null,
    @b_2("cuit")
    val cuit: String? = null,
    @b_2("address")
    val addressBody: AddressBody? = null,
    @b_2("contact")
    val contactBody: ContactBody? = null,
    @b_2("personal_data")
    val personalDataBody: PersonalDataBody? = null,
    @b_2("type_member")
    val typeMember: String,
    @b_2("type_personality")
    val typePersonality: String
)
