package app.payment.state

import paymentlink.ui.InstallmentItem
import ui.base.ServiceResult

/**
 * Sealed: the list of options to show, or an error that sends the user back.
 */
sealed class InstallmentsState : ServiceResult {
    data class InstallmentsSuccess(
        val installmentsDataList: List<InstallmentItem>
    ) : InstallmentsState() {
        /** The rows as the installments screen submits them to its adapter. */
        val installmentItems: List<InstallmentItem> get() = installmentsDataList
    }

    /** No options could be built (nothing was passed); the screen clears the selection and goes back. */
    object InstallmentsError : InstallmentsState()
}
