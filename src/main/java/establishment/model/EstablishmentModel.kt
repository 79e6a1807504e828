/*
 * Gson-mapped establishment record whose properties bind to the JSON keys given in SerializedName;
 * every property is nullable and defaults to null, so absent keys stay null.
 */
package establishment.model

import com.google.gson.annotations.SerializedName

data class EstablishmentModel(
    @SerializedName("establishment_id")
    var establishmentId: String? = null,
    @SerializedName("bank")
    var bank: String? = null,
    @SerializedName("cuit")
    var cuit: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("fantasy_name")
    var fantasyName: String? = null,
    @SerializedName("business_area")
    var businessArea: String? = null,
    @SerializedName("sale_method")
    var saleMethod: String? = null,
)
