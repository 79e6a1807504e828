package app.dashboard

import ab.b_2

/**
 * Every field is nullable, so a response that omits any key still deserializes; callers must
 * handle the nulls.
 */
data class LastMovementsModelItem(
    @b_2("amount") val amount: Double?,
    @b_2("channel") val channel: String?,
    @b_2("date") val date: Long?,
    @b_2("installment") val installment: String?,
    @b_2("payment_method") val paymentMethod: String?,
    @b_2("status") val status: String?
)
