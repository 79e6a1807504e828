package payment.model

import ab.b_2

/**
 * Every field is nullable, so a missing key in the payload gives null instead of failing; callers
 * must handle null.
 */
data class Content(
    @b_2("amount") val amount: Double?,
    @b_2("createdAt") val createdAt: String?,
    @b_2("customerEmail") val customerEmail: String?,
    @b_2("description") val description: String?,
    @b_2("establishmentNumber") val establishmentNumber: String?,
    @b_2("installmentsName") val installmentsName: String?,
    @b_2("operationId") val operationId: String?,
    @b_2("paymentStatus") val paymentStatus: String?,
    @b_2("paymentTypeEntityName") val paymentTypeEntityName: String?,
    @b_2("transactionDetail") val transactionDetail: List<TransactionDetail>?,
    @b_2("updatedAt") val updatedAt: String?,
    @b_2("url") val url: String?,
)
