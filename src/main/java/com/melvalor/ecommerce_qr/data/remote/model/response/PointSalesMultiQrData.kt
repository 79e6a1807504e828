/*
 * One branch in a multi-QR response. Its checkouts are read from the "checkouts" key into
 * checkoutDataModels, and either field may be null.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class PointSalesMultiQrData(
    @SerializedName("branch")
    var branch: String?,
    @SerializedName("checkouts")
    var checkoutDataModels: List<CheckoutDataModel>?
)
