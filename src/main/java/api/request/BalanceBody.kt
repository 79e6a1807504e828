/*
 * Paged balance request body; Gson serializes each field under its SerializedName key, and the
 * date and amount filters default to null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class BalanceBody(
    @SerializedName("filter") val filter: String,
    @SerializedName("page") val page: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("filterDate") val filterDate: String? = null,
    @SerializedName("filterAmount") val filterAmount: String? = null,
    @SerializedName("establishmentIds") val establishmentIds: String?,
)
