/*
 * Movements query body serialized by Gson; every field has a default, so MovementsBody() asks for
 * page 0 with 40 items and every filter starts as null.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class MovementsBody(
    @SerializedName("page") val page: Int = 0,
    @SerializedName("size") val size: Int = 40,
    @SerializedName("filterDate") val filterDate: String? = null,
    @SerializedName("filterAmount") val filterAmount: String? = null,
    @SerializedName("filterType") val filterType: String? = null,
    @SerializedName("establishmentsId") val establishmentsId: String? = null,
    @SerializedName("qr") val isQrType: String? = null,
    @SerializedName("establishmentCuit") val establishmentCuit: String? = null
)
