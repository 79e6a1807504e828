/*
 * Carries an address for Gson: each nullable property is bound to the JSON key in its annotation,
 * so an absent key leaves it null, and zipCode and localOffice are read as numbers.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class AddressModel(
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("local_office")
    val localOffice: Int?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("number_letter")
    val numberLetter: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("zip_code")
    val zipCode: Int?
)
