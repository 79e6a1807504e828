package personality.model

import ab.b_2

/**
 * Address payload; localOffice and zipCode serialize as integers, while floor and number stay
 * strings.
 */
data class AddressBody(
    @b_2("floor")
    val floor: String,
    @b_2("local_office")
    val localOffice: Int,
    @b_2("locality")
    val locality: String,
    @b_2("number")
    val number: String,
    @b_2("province")
    val province: String,
    @b_2("street")
    val street: String,
    @b_2("zip_code")
    val zipCode: Int
)
