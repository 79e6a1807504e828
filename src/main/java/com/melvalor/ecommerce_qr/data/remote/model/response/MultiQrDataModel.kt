/*
 * Describes a static QR read from JSON: its id, its code, and the points of sale, each a
 * PointSalesMultiQrData holding branch checkouts.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MultiQrDataModel(
    @SerializedName("static_qr_id")
    var staticQrId: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("point_sales")
    var pointSales: List<PointSalesMultiQrData> = emptyList()
)
