/*
 * Gson model for the establishment attached to a movement, with every field a nullable string.
 */
package movements

import com.google.gson.annotations.SerializedName

/**
 * The id is read from either establishment_id or id; when written back out, Gson uses
 * establishment_id.
 */
data class EstablishmentMovementsModel(
    @SerializedName("bank") val bank: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("business_area") val businessArea: String?,
    @SerializedName("cuit") val cuit: String?,
    @SerializedName("establishment_id", alternate = ["id"]) val establishmentId: String?,
    @SerializedName("fantasy_name") val fantasyName: String?,
    @SerializedName("sale_method") val saleMethod: String?
)
