/*
 * Gson serializes this body as JSON with email and password keys.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LoginEmailBody(
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String
)
