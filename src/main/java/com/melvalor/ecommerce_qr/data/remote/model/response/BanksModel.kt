/*
 * Decodes one bank entry: its name, its code and the accounts nested under it, each an
 * AccountsModel.
 */
package com.melvalor.ecommerce_qr.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BanksModel(
    @SerializedName("bank_name")
    var bankName: String? = null,
    @SerializedName("bank_code")
    var bankCode: String? = null,
    @SerializedName("accounts")
    var accounts: ArrayList<AccountsModel> = ArrayList()
)
