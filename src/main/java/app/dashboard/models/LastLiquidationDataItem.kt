/*
 * One liquidation entry: a date string with gross and gross-debit totals.
 */
package app.dashboard.models

data class LastLiquidationDataItem(
    val date: String,
    val totalGross: Double,
    val totalGrossDebit: Double
)
