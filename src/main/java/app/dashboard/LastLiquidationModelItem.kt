/*
 * One liquidation point: a numeric date with gross and gross-debit totals, all nullable.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class LastLiquidationModelItem(
    @SerializedName("date") val date: Long?,
    @SerializedName("total_gross") val totalGross: Double?,
    @SerializedName("total_gross_debit") val totalGrossDebit: Double?
)
