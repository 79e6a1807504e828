package register.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a challenge_id with a list of bank entries, and both values are nullable.
 */
data class NewRegisterBanksModel (@SerializedName("challenge_id") val challengerId:String?,
                                  @SerializedName("banks") val banks: List<NewRegisterBankModel>?)
