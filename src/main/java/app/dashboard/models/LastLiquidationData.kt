/*
 * Groups liquidation entries under one interval; the entry list may be null.
 */
package app.dashboard.models

data class LastLiquidationData(
        val dateInterval: DateInterval,
        val lastLiquidationListData: List<LastLiquidationDataItem>?
)
