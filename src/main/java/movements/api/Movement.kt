/*
 * Gson model for one movement record that maps snake_case JSON keys to camelCase properties; every
 * field is nullable, so a key absent from the JSON leaves that property null.
 */
package movements.api

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and amount a Double; nothing here parses or validates them.
 */
class Movement(
    @SerializedName("establishment_id")
    val establishmentId: String?,
    @SerializedName("movement_date")
    val movementDate: String?,
    @SerializedName("creation_date")
    val creationDate: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("card_number")
    val cardNumber: String?,
    @SerializedName("microfilm")
    val microfilm: String?,
    @SerializedName("ticket_number")
    val ticketNumber: String?,
    @SerializedName("authorization_number")
    val authorizationNumber: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("debit_date")
    val debitDate: String?,
)
