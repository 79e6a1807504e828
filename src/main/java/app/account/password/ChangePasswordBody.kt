/*
 * Holds the current and new password; Gson writes them as password and new_password.
 */
package app.account.password

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @SerializedName("password") val oldPassword: String,
    @SerializedName("new_password") val newPassword: String
)
