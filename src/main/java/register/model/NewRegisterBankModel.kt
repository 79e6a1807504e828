package register.model

import com.google.gson.annotations.SerializedName

/**
 * One bank entry read by Gson, with bank_code and bank_name mapped to nullable strings.
 */
data class NewRegisterBankModel (@SerializedName("bank_code") val bankCode:String?,
                                 @SerializedName("bank_name") val bankName:String?)
