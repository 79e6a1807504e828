/*
 * Gson-mapped item holding a list of FeeModel entries; the JSON keys from and to fill
 * effectiveDateFrom and effectiveDateTo as raw strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TelleNorItemModel(
    @SerializedName("code") val code: String?,
    @SerializedName("fees") val fees: List<FeeModel>?,
    @SerializedName("from") val effectiveDateFrom: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("subscription_fee_type") val subscriptionFeeType: String?,
    @SerializedName("to") val effectiveDateTo: String?
)
