/*
 * Gson-mapped fee entry; each field is nullable, so a key absent from the JSON leaves it null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FeeModel(
    @SerializedName("fee_value") val feeValue: Double?,
    @SerializedName("installment_code") val installmentCode: String?,
    @SerializedName("installment_name") val installmentName: String?,
    @SerializedName("payment_days") val paymentDays: Int?
)
