/*
 * Gson model of an establishment under a payment method, with its installment options; brand is an
 * Int here, unlike the String brand of PaymentBrandDataModel.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentEstablishmentModel(
    @SerializedName("brand") val brand: Int?,
    @SerializedName("bank_description") val bankDescription: String?,
    @SerializedName("establishment_number") val establishmentNumber: Int?,
    @SerializedName("installments") val installments: List<PaymentInstallmentModel>?
)
