/*
 * Payment-screen results as a sealed ServiceResult family, so one observer can branch exhaustively
 * on the subtype and read each case's own payload.
 */
package app.qr.state

import com.melvalor.core_app.dialogs.DataDialogInput
import com.dorvelor.mobile.comercios.domain.entity.qr.BrandData
import ui.base.ServiceResult

sealed class PaymentAction2  : ServiceResult {
    data class ShowPayment(val brands : List<BrandData>): PaymentAction2()
    data class AmountError(val error : Int): PaymentAction2()
    object PaymentDismiss: PaymentAction2()
    data class DialogSetUp(val dataDialogInput: DataDialogInput): PaymentAction2()
    data class UpdateConcept(val concept: String) : PaymentAction2()
}
