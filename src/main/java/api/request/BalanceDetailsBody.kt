/*
 * Paged balance-details request body serialized by Gson; filterDate is required, and only
 * establishmentsIds defaults to null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class BalanceDetailsBody(
    @SerializedName("filter") val filter: String,
    @SerializedName("page") val page: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("filterDate") val filterDate: String,
    @SerializedName("establishmentsIds") val establishmentsIds: String? = null
)
