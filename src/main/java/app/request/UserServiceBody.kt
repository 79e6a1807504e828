/*
 * Gson serializes this as JSON, mapping serviceCode to the key service_code.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class UserServiceBody(
    @SerializedName("service_code")
    val serviceCode : String,
    @SerializedName("status")
    val status : Boolean)
