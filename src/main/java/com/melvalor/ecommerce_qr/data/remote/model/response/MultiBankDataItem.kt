/*
 * Holds one bank entry that Gson parses from JSON: the bank's code and name with its list of CBU
 * strings.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MultiBankDataItem(
    @SerializedName("bank_code")
    var bankCode: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("cbu_list")
    var cbuList: List<String>?
)
