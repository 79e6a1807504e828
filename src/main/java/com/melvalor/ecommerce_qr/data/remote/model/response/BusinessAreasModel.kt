/*
 * Top of the decoded tree: a business area holds banks, which hold accounts, then brands, then
 * establishments, then payment methods.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other list fields, banks is nullable, so check it for null as well as for empty.
 */
@Keep
data class BusinessAreasModel(
    @SerializedName("business_area_name")
    var businessAreaName: String? = null,
    @SerializedName("business_area_code")
    var businessAreaCode: String? = null,
    @SerializedName("banks")
    var banks: ArrayList<BanksModel>? = ArrayList()
)
