/*
 * Gson-mapped item of a liquidation page's content list, with a date, establishment id, brand logo
 * URI and gross, net, service cost and tax amounts, all nullable.
 */
package liquidation.model

import com.google.gson.annotations.SerializedName

data class LiquidationModel(
    @SerializedName("brand_logo_uri")
    val brandLogoUri: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("establishment_id")
    val establishmentId: String?,
    @SerializedName("gross_total")
    val grossTotal: Double?,
    @SerializedName("net_total")
    val netTotal: Double?,
    @SerializedName("service_cost")
    val serviceCost: Double?,
    @SerializedName("taxes")
    val taxes: Double?
)
