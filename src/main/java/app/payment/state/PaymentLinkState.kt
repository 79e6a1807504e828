/*
 * Sealed set of ServiceResult values for the payment link flow. It covers closing or resetting
 * with no data, a link with its button, brands for starting a new link, preloaded field values,
 * moves to the establishment and installment pickers, and field updates.
 */
package app.payment.state

import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.InstallmentsData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentButton
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentEstablishmentData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentLinkData
import com.melvalor.ecommerce_lp.domain.entity.payment_link.PaymentMethodTypeData
import ui.base.ServiceResult

sealed class PaymentLinkState : ServiceResult {
    object Close : PaymentLinkState()
    object Reset : PaymentLinkState()
    data class NewPaymentLinkButton(val link: PaymentLinkData, val paymentButton: PaymentButton) : PaymentLinkState()
    data class GetNewPaymentLinkInformation(
        val brands: List<BrandData>,
        val preloadBrand: BrandData?
    ) : PaymentLinkState()

    /**
     * Each pair holds the full list for one field and a single item of the same type that may be
     * null. This lets each of the four fields be preloaded with or without a chosen value.
     */
    data class SetPreload(
        val brands: Pair<List<BrandData>, BrandData?>,
        val paymentMethodData: Pair<List<PaymentMethodTypeData>, PaymentMethodTypeData?>,
        val establishmentsData: Pair<List<PaymentEstablishmentData>, PaymentEstablishmentData?>,
        val installmentsData: Pair<List<InstallmentsData>, InstallmentsData?>
    ) : PaymentLinkState()

    /**
     * The brand arrives here as a plain String, not as BrandData.
     */
    data class GoToPaymentEstablishmentsLink(
        val brand: String,
        val selectedEstablishment: PaymentEstablishmentData?,
        val establishments: List<PaymentEstablishmentData>
    ) : PaymentLinkState()

    data class GoToPaymentInstallmentsLink(
        val selectedInstallment: InstallmentsData?,
        val installments: List<InstallmentsData>
    ) : PaymentLinkState()

    data class UpdateFields(
        val paymentMethod: PaymentMethodTypeData?,
        val establishment: PaymentEstablishmentData?,
        val installment: InstallmentsData?
    ) : PaymentLinkState()

    /**
     * Carries only the installment, unlike UpdateFields, which carries three nullable values.
     */
    data class UpdateInstalment(val installment: InstallmentsData?) : PaymentLinkState()
}
