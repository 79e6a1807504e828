/*
 * Payer identity and wallet, read from JSON with Gson under the same four keys that PayerModel
 * uses.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var defaulting to null, so the class can be built empty and filled in later.
 */
data class PayerDataModel(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("document_type")
    var documentType: String? = null,
    @SerializedName("document_number")
    var documentNumber: String? = null,
    @SerializedName("wallet")
    var wallet: String? = null
)
