/*
 * Gson model of an error response; each field but resultCode accepts either of two JSON key names,
 * so both response shapes fill the same object.
 */
package error

import com.google.gson.annotations.SerializedName

data class ErrorModel(
    @SerializedName(value = "http_code", alternate = ["status"]) var httpCode : Int? = null,
    @SerializedName(value = "error_code", alternate = ["code"]) var error : String? = "result NUll",
    @SerializedName(value = "error_internal_code", alternate = ["internal_code"]) var errorCode : Int? = null,
    @SerializedName(value = "error_description", alternate = ["description"]) var errorDescription : String? = null,
    @SerializedName("resultCode")var resultCode: Int? = null,
)
