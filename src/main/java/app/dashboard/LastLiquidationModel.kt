/*
 * Gson shape pairing an interval type with its liquidation items.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class LastLiquidationModel(
    @SerializedName("type") val dateInterval: String,
    @SerializedName("data") val lastLiquidationListData: List<LastLiquidationModelItem>?
)
