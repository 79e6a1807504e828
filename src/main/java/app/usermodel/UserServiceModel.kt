/*
 * Holds a service code and its status flag, mapped by Gson from service_code and status.
 */
package app.usermodel

import com.google.gson.annotations.SerializedName

data class UserServiceModel(
    @SerializedName("service_code")
    val serviceCode: String?,

    @SerializedName("status")
    val status: Boolean = false,
)
