package payment.model

import ab.b_2

/**
 * Each method can list establishments, and each of those can list installments.
 */
data class PaymentMethodModel(
    @b_2("establishments")
    val establishments: List<PaymentEstablishmentModel>?,
    @b_2("name")
    val name: String?,
    @b_2("value")
    val value: Int?,
)
