/*
 * Gson request body. challengerId is sent under the JSON key id, and the other fields under their
 * own names.
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class NewRegisterUserBody(
    @SerializedName("cuit")
    val cuit: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val challengerId: String,
    @SerializedName("password")
    val password: String
)
