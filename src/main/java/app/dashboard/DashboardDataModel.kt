/*
 * Gson shape grouping the last payment, the next payment and a projection list, all as
 * DashboardModel.
 */
package app.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardDataModel(
    @SerializedName("lastPayment") val lastPayment: DashboardModel?,
    @SerializedName("nextPayment") val nextPayment: DashboardModel?,
    @SerializedName("projection") val projection: List<DashboardModel>?
)
