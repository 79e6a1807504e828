/*
 * Gson response wrapper whose "data" field holds a list of PaperDeviceModel entries, null when the
 * JSON omits it; callers only read it.
 */
package com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.paper.model.PaperDeviceModel

@Keep
class PaperModel {
    @SerializedName("data")
    var data: List<PaperDeviceModel>? = null
        private set

}
