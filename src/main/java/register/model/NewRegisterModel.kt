package register.model

import com.google.gson.annotations.SerializedName

/**
 * Maps a registration response. It holds cuit, email, business name, a login failure count kept as
 * a string, and a blocked flag. The JSON key "id" fills challengerId, and every field is nullable.
 */
data class NewRegisterModel (@SerializedName("cuit") val cuit:String?,
                           @SerializedName("email") val email:String?,
                           @SerializedName("id") val challengerId:String?,
                           @SerializedName("business_name") val businessName:String?,
                           @SerializedName("login_failure_count") val loginFailureCount:String?,
                           @SerializedName("blocked") val isBlocked:Boolean?
)
