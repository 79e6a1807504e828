/*
 * Mutable payment selection; strings default to empty and the chosen brand, method, establishment
 * and installment to null.
 */
package com.melvalor.ecommerce_lp.domain.entity.payment_link

data class PaymentButton (
        var description: String = "",
        var amount: String = "",
        var brand: BrandData? = null,
        var paymentMethod: PaymentMethodTypeData? = null,
        var establishment: PaymentEstablishmentData? = null,
        var installments: InstallmentsData? = null
)
