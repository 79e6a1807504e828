/*
 * Gson request body. establishmentId is sent as establishment and challengerId as id, and bankId
 * is null by default.
 */
package app.request2

import com.google.gson.annotations.SerializedName

data class NewRegisterBankBody(
    @SerializedName("cuit")
    val cuit: String,
    @SerializedName("establishment")
    val establishmentId: String,
    @SerializedName("id")
    val challengerId: String,
    @SerializedName("bank")
    val bankId: String? = null
)
