package app.profile

/**
 * Every field is nullable, so a response that omits any key still deserializes; callers must
 * handle null for each.
 */
data class ProfileModel(
    @ab.b_2("id") val id: Int?,
    @ab.b_2("cuit") val cuit: String?,
    @ab.b_2("personal_data") val personalDataModel: PersonalDataModel?,
    @ab.b_2("address") val addressModel: AddressModel?,
    @ab.b_2("contact") val contactModel: ContactModel?,
    @ab.b_2("type_member") val typeMember: String?,
    @ab.b_2("type_personality") val typePersonality: String?,
)
