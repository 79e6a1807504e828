package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

/**
 * businessAreas starts as an empty mutable list when no value is supplied.
 */
@Keep
data class RubricModel(
    @b_2("business_areas")
    var businessAreas: ArrayList<BusinessAreasModel> = arrayListOf()
)
