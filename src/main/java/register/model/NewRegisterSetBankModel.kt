package register.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a challenge_id with an enabled flag, and both values are nullable.
 */
data class NewRegisterSetBankModel (@SerializedName("challenge_id") val challengerId:String?,
                                   @SerializedName("enabled") val isEnabled:Boolean?)
