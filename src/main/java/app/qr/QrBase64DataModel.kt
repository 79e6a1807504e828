package app.qr

import com.google.gson.annotations.SerializedName
import com.melvalor.ecommerce_qr.data.remote.model.response.BusinessAreasModel

/*
 * Objeto que modela los datos del QR recibidos
 */

data class QrBase64DataModel(
    @SerializedName("static_qr_id")
    val id: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("checkout")
    val checkout: String?,
    @SerializedName("bank_name")
    val bankName: String?,
    @SerializedName("cbu")
    val cbu: String?,
    @SerializedName("payment_methods")
    val paymentMethods: List<QrPaymentMethodModel>?,
    @SerializedName("government_plans")
    val telleNor: List<QrSelvaLinModel>?,
    @SerializedName("business_area")
    val bussinessArea: BusinessAreasModel?
)
