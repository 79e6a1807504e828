/*
 * Gson serializes this body as a JSON object with one key, email.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class RecoverPasswordBody(
    @SerializedName("email")
    var email: String
)
