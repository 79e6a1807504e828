/*
 * Holds one user preference, mapped by Gson from the id, code, channel and is_active keys.
 */
package app.usermodel

import com.google.gson.annotations.SerializedName

data class UserPreferenceModel(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("code")
    val code: String?,

    @SerializedName("channel")
    val channel: String?,

    @SerializedName("is_active")
    val isActive: Boolean = false,
)
