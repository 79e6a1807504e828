/*
 * Holds login response fields that Gson reads from snake_case JSON keys. Every field is nullable
 * and defaults to null.
 */
package app.usermodel

import com.google.gson.annotations.SerializedName

data class LoginEmailModel(
    @SerializedName("access_token")
    var accessToken: String? = null,

    @SerializedName("expires_in")
    var loginExpiresIn: Int? = null,

    @SerializedName("last_login")
    var lastLogin: Long? = null,

    @SerializedName("password_expires_in")
    var passwordExpiresIn: Int? = null,
)
