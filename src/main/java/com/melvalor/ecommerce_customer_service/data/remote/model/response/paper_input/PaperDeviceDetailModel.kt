/*
 * Gson response wrapper whose "data" field holds one PaperDeviceModel, null when absent; the
 * private setter leaves callers read-only.
 */
package com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.paper.model.PaperDeviceModel

@Keep
class PaperDeviceDetailModel {
    @SerializedName("data")
    var data: PaperDeviceModel? = null
        private set
}
