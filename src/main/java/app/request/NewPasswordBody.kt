/*
 * Gson serializes this body as JSON with uuid and password keys.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class NewPasswordBody(
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("password")
    var password: String
)
