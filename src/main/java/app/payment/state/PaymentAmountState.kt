/*
 * Sealed set of ServiceResult values for the payment amount step. An exhaustive when over it needs
 * a branch for each of the six subtypes or an else.
 */
package app.payment.state

import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.ecommerce_lp.domain.entity.payment_link.BrandData
import ui.base.ServiceResult

sealed class PaymentAmountState : ServiceResult {
    /**
     * Unlike ShowPayment, this carries the amount and the concept as text along with the brand
     * list.
     */
    data class AmountSuccessful(val amount: String, val concept: String, val brands: List<BrandData>) : PaymentAmountState()
    data class AmountError(val error: Int) : PaymentAmountState()
    data class UpdateConcept(val concept: String) : PaymentAmountState()
    data class DialogSetUp(val dataDialogInput: DataDialogInput) : PaymentAmountState()
    object CancelAmount : PaymentAmountState()
    data class ShowPayment(val brands: List<BrandData>) : PaymentAmountState()
}
