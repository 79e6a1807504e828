package register.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single nullable challenge_id read by Gson.
 */
data class NewRegisterCuitModel(@SerializedName("challenge_id") val challengerId:String?)
