package payment.model

import ab.b_2

/**
 * This is a plain class, not a data class, so equality is by reference.
 */
class PaymentRefundModel (
    @b_2("amount") val amount: Double?,
    @b_2("status") val status: String?,
    @b_2("refund_date") val refundDate: String?,
)
