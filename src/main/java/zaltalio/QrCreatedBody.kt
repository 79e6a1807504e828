package zaltalio

import com.google.gson.annotations.SerializedName
import com.melvalor.ecommerce_qr.data.remote.model.response.EstablishmentsModel

/**
 * Cuerpo del alta de un QR estático: la sucursal (punto de venta), el nombre de la caja, la cuenta
 * (CBU) donde se acreditan los cobros, el rubro y los establecimientos con sus medios de pago.
 */
data class QrCreatedBody(
    @SerializedName("branch")
    val branch: String,
    @SerializedName("checkout")
    val checkout: String,
    @SerializedName("cbu")
    val cbu: String,
    @SerializedName("business_area")
    val businessArea: String,
    @SerializedName("establishments")
    val establishments: List<EstablishmentsModel>
)
