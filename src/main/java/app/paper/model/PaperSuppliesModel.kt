package app.paper.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a paper-roll request or a terminal incident: the ticket opened for it.
 */
data class PaperSuppliesModel(
    @SerializedName("message") val message: String?,
    @SerializedName("ticket_number") val ticketNumber: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?
)
