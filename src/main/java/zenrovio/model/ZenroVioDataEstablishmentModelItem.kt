/*
 * Holds one establishment record parsed with Gson, where each SerializedName maps a JSON key to
 * its field. Every field is nullable, so a missing key can leave null.
 */
package zenrovio.model

import com.google.gson.annotations.SerializedName

data class ZenroVioDataEstablishmentModelItem(
    @SerializedName("establishment_id") val establishmentId: String?,
    @SerializedName("cuit") val cuit: String?,
    @SerializedName("fantasy_name") val fantasyName: String?,
    @SerializedName("sale_method") val saleMethod: String?,
    @SerializedName("bank") val bank: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("subscribed") val subscribed: Boolean?,
    @SerializedName("status") val status: String?,
)
