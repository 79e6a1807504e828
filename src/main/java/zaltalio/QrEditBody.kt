package zaltalio

import com.google.gson.annotations.SerializedName

/**
 * Cuerpo de la edición de un QR estático: su nuevo nombre y la cuenta (CBU) de acreditación.
 */
data class QrEditBody(
    @SerializedName("checkout")
    val checkout: String,
    @SerializedName("cbu")
    val cbu: String
)
