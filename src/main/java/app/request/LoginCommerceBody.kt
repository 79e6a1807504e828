/*
 * Gson serializes this body as a JSON object with one key, cuit.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LoginCommerceBody(
    @SerializedName("cuit")
    var cuit: String
)
