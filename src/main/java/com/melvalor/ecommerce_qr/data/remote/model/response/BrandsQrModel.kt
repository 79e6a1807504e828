/*
 * Decodes one brand entry: its name, its code and its establishments, the level between an account
 * and its payment methods.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandsQrModel(
    @SerializedName("brand_name")
    var brandName: String? = null,
    @SerializedName("brand_code")
    var brandCode: String? = null,
    @SerializedName("establishments")
    var establishments: ArrayList<EstablishmentsModel> = ArrayList()
)
