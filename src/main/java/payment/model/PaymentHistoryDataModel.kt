/*
 * Gson model of one page of payment history: the Content records, the page number and size, and
 * the totals across all pages.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentHistoryDataModel(
    @SerializedName("content") val content: List<Content>?,
    @SerializedName("number") val number: Int?,
    @SerializedName("size") val size: Int?,
    @SerializedName("totalElements") val totalElements: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
)
