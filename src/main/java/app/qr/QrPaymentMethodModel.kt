package app.qr

import com.google.gson.annotations.SerializedName

/*
 * Objeto que modela los datos del QR recibidos
 */

data class QrPaymentMethodModel(
    @SerializedName("payment_method_id")
    val paymentMethodId: String,
    @SerializedName("brand_name")
    val brandName: String,
    @SerializedName("establishment_id")
    val establishmentId: String,
)
