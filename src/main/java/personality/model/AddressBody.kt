/*
 * Gson model of an address, with each property bound by @SerializedName to its snake_case JSON
 * key.
 */
package personality.model

import com.google.gson.annotations.SerializedName

data class AddressBody(
    @SerializedName("floor")
    val floor: String,
    @SerializedName("local_office")
    val localOffice: Int,
    @SerializedName("locality")
    val locality: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("street")
    val street: String,
    @SerializedName("zip_code")
    val zipCode: Int
)
