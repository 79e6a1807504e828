package payment.model

import ab.b_2

/**
 * Both values may be null if the response omits them.
 */
data class PaymentLinkDataModel (
    @b_2("id_operation") val idOperation: String?,
    @b_2("url") val url: String?,
)
