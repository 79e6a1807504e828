/*
 * Decodes one account from the JSON response: its cbu string and the brands nested beneath it.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AccountsModel(
    @SerializedName("cbu")
    var cbu: String? = null,
    @SerializedName("brands")
    var brands: ArrayList<BrandsQrModel> = ArrayList()
)
