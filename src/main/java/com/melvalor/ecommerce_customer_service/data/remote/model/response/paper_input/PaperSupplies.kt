/*
 * Immutable Gson wrapper whose "data" field carries a PaperSuppliesModel, staying null when the
 * response leaves it out.
 */
package com.melvalor.ecommerce_customer_service.data.remote.model.response.paper_input

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import app.paper.model.PaperSuppliesModel

@Keep
data class PaperSupplies (
    @SerializedName("data")
    val data : PaperSuppliesModel? = null
)
