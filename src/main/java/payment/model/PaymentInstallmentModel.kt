package payment.model

import ab.b_2

/**
 * Both fields are nullable and must be checked before use.
 */
data class PaymentInstallmentModel(
    @b_2("name") val name: String?,
    @b_2("value") val value: Int?
)
