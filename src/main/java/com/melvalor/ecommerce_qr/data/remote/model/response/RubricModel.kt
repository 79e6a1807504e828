/*
 * Wraps the "business_areas" array. When the object is built without arguments, the list starts
 * empty.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RubricModel(
    @SerializedName("business_areas")
    var businessAreas: ArrayList<BusinessAreasModel> = arrayListOf()
)
