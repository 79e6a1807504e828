/*
 * Password check result, filled by Gson from the JSON keys named below.
 */
package app.changepassword2

import com.google.gson.annotations.SerializedName

data class ChangePasswordModel (
    @SerializedName("is_valid") val isValid: Boolean,
    @SerializedName("is_las_attempt") val isLastAttempt: Boolean,
)
