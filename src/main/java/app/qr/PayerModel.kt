/*
 * Read-only payer record that Gson fills from the "payer" object inside each QrOnlineModel entry.
 */
package app.qr

import com.google.gson.annotations.SerializedName

data class PayerModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("document_type")
    val documentType: String?,
    @SerializedName("document_number")
    val documentNumber: String?,
    @SerializedName("wallet")
    val wallet: String?
)
