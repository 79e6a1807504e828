package payment.model

import ab.b_2

/**
 * Each field is nullable; a missing key gives null, not an empty list.
 */
data class PaymentBrandDataModel(
    @b_2("brand")
    val brand: String?,
    @b_2("code")
    val code: Int?,
    @b_2("payment_method")
    val paymentMethod: List<PaymentMethodModel>?,
)
