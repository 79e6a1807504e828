package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

/**
 * pointSales defaults to an empty list, while staticQrId and code may be null.
 */
@Keep
data class MultiQrDataModel(
    @b_2("static_qr_id")
    var staticQrId: String?,
    @b_2("code")
    var code: String?,
    @b_2("point_sales")
    var pointSales: List<PointSalesMultiQrData> = emptyList()
)
