/*
 * One QR payment entry in the history list, mapped by Gson from JSON keys to Kotlin properties.
 * Three properties use a different name from their key: payment_type_name becomes paymentType,
 * original_checkout_name becomes qrName, and original_branch becomes sellPoint. Amount is parsed
 * as a Double, while installments and every date are kept as raw strings. Payer data comes as a
 * nested PayerModel.
 */
package app.qr

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so callers must allow for null on any key the response leaves out.
 */
data class QrOnlineModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("qr_id")
    val qrId: String?,
    @SerializedName("intention_id")
    val intentionId: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("payment_method_id")
    val paymentMethodId: String?,
    @SerializedName("cbu")
    val cbu: String?,
    @SerializedName("cvu")
    val cvu: String?,
    @SerializedName("refundable")
    val refundable: Boolean?,
    @SerializedName("payment_type_name")
    val paymentType: String?,
    @SerializedName("establishment_number")
    val establishmentNumber: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("bin")
    val bin: String?,
    @SerializedName("installments")
    val installments: String?,
    @SerializedName("authorization_number")
    val authorizationNumber: String?,
    @SerializedName("concept")
    val concept: String?,
    @SerializedName("card_authorization_code")
    val cardAuthorizationCode: String?,
    @SerializedName("transaction_date")
    val transactionDate: String?,
    @SerializedName("original_transaction_id")
    val originalTransactionId: String?,
    @SerializedName("payer")
    val payer: PayerModel?,
    @SerializedName("original_checkout_name")
    val qrName: String?,
    @SerializedName("original_branch")
    val sellPoint: String?,
)
