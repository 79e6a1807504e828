/*
 * Gson-mapped card details: the full card number and its bin, both optional.
 */
package app.qr

import com.google.gson.annotations.SerializedName

data class CardDataModel(
    @SerializedName("full_card")
    var fullCard: String? = null,
    @SerializedName("bin")
    var bin: String? = null
)
