package payment.model

import ab.b_2

/**
 * These fields carry the paging data; each may be null when the key is missing.
 */
data class PaymentHistoryDataModel(
    @b_2("content") val content: List<Content>?,
    @b_2("number") val number: Int?,
    @b_2("size") val size: Int?,
    @b_2("totalElements") val totalElements: Int?,
    @b_2("totalPages") val totalPages: Int?,
)
