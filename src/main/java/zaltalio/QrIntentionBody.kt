package zaltalio

import com.google.gson.annotations.SerializedName

/**
 * Cuerpo de una intención de pago sobre un QR estático: el importe a cobrar y su referencia.
 */
data class QrIntentionBody(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("reference")
    val reference: String
)
