/*
 * Gson model of one payment operation; PaymentHistoryDataModel holds a list of these as its
 * content. Every property is nullable, so a key missing from the JSON leaves that property null.
 */
package payment.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName repeats its property name, so renaming a property here keeps the JSON key
 * the same.
 */
data class Content(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("customerEmail") val customerEmail: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("establishmentNumber") val establishmentNumber: String?,
    @SerializedName("installmentsName") val installmentsName: String?,
    @SerializedName("operationId") val operationId: String?,
    @SerializedName("paymentStatus") val paymentStatus: String?,
    @SerializedName("paymentTypeEntityName") val paymentTypeEntityName: String?,
    @SerializedName("transactionDetail") val transactionDetail: List<TransactionDetail>?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("url") val url: String?,
)
