package personality.model

import ab.b_2

/**
 * Contact payload; area code and phone number are sent as separate strings.
 */
data class ContactBody(
    @b_2("area_code")
    val areaCode: String,
    @b_2("email")
    val email: String,
    @b_2("phone_number")
    val phoneNumber: String
)
