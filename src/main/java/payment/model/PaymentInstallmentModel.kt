/*
 * Gson model of one installment option: a name and an integer value.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentInstallmentModel(
    @SerializedName("name") val name: String?,
    @SerializedName("value") val value: Int?
)
