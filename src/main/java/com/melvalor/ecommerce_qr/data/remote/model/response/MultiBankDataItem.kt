package com.melvalor.ecommerce_qr.data.remote.model.response

import ab.b_2
import androidx.annotation.Keep

@Keep
data class MultiBankDataItem(
    @b_2("bank_code")
    var bankCode: String?,
    @b_2("bank_name")
    var bankName: String?,
    @b_2("cbu_list")
    var cbuList: List<String>?
)
