/*
 * Gson model of a single movement, covering card, amount, dates, status and terminal data plus the
 * nested establishment, all read from snake_case JSON keys.
 */
package movements

import com.google.gson.annotations.SerializedName

/**
 * Dates are kept as raw strings and installments as a string, so no parsing or validation happens
 * here. The nested establishment is read from either establishment or establishment_live_response.
 * Only transactionAmount is numeric (Double) and qr a Boolean. Every field is nullable, so absent
 * keys arrive as null and callers must handle that.
 */
data class MovementsModel(
    @SerializedName("batch_id") val batchId: String?,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("card_holder") val cardHolder: String?,
    @SerializedName("establishment", alternate = ["establishment_live_response"]) val establishment: EstablishmentMovementsModel?,
    @SerializedName("installments") val installments: String?,
    @SerializedName("movement_type") val movementType: String?,
    @SerializedName("operation_description") val operationDescription: String?,
    @SerializedName("payment_bill_id") val paymentBillId: String?,
    @SerializedName("payment_date") val paymentDate: String?,
    @SerializedName("presentation_date") val presentationDate: String?,
    @SerializedName("transaction_amount") val transactionAmount: Double?,
    @SerializedName("transaction_date") val transactionDate: String?,
    @SerializedName("transaction_id") val transactionId: String?,
    @SerializedName("qr") val qr: Boolean?,
    @SerializedName("payment_status") val paymentStatus: String?,
    @SerializedName("authorization_number") val authorizationNumber: String?,
    @SerializedName("capture_channel") val captureChannel: String?,
    @SerializedName("card_input_method") val cardInputMethod: String?,
    @SerializedName("confirmation_date") val confirmationDate: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("finish_date") val finishDate: String?,
    @SerializedName("merchant") val merchant: String?,
    @SerializedName("terminal_number") val terminalNumber: String?,
    @SerializedName("ticket_number") val ticketNumber: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("wallet_id") val walletId: String?
)
