/*
 * Gson-mapped balance totals for one date, held as the items of a balance page's content list; all
 * values are nullable.
 */
package liquidation.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads either total_net or net_total into totalNet, and either welmenia_quantity or
 * number_welmenia into welmeniaQuantity; when writing, it uses the first name.
 */
data class BalanceModel(
    @SerializedName("date")
    val date: String?,
    @SerializedName(value = "total_net", alternate = ["net_total"])
    val totalNet: Double?,

    @SerializedName("total_gross")
    val totalGross: Double?,
    @SerializedName("total_fee")
    val totalFee: Double?,
    @SerializedName("total_taxes")
    val totalTaxes: Double?,
    @SerializedName("total_cost_service")
    val totalCostService: Double?,
    @SerializedName(value = "welmenia_quantity", alternate = ["number_welmenia"])
    val welmeniaQuantity: Int?,
)
