package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

/**
 * checkoutDataModels may be null, so callers must handle both null and empty.
 */
@Keep
data class PointSalesMultiQrData(
    @b_2("branch")
    var branch: String?,
    @b_2("checkouts")
    var checkoutDataModels: List<CheckoutDataModel>?
)
