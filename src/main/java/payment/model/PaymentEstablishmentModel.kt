package payment.model

import ab.b_2

/**
 * Brand and establishment number are Int here, unlike the String fields in Content.
 */
data class PaymentEstablishmentModel(
    @b_2("brand") val brand: Int?,
    @b_2("bank_description") val bankDescription: String?,
    @b_2("establishment_number") val establishmentNumber: Int?,
    @b_2("installments") val installments: List<PaymentInstallmentModel>?
)
