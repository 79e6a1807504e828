package app.qr

import com.google.gson.annotations.SerializedName

/*
 * Objeto que modela los datos del QR recibidos
 */

data class QrIntentionDataModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("intention_id")
    val intentionId: String,
    @SerializedName("cuit")
    val cuit: String,
    @SerializedName("intention_date_time")
    val time: String,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("qr")
    val qr: QrBase64DataModel
)
