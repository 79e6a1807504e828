package app.payment.state

import paymentlink.ui.InstallmentItem
import ui.base.ServiceResult

/**
 * Sealed with a single success case; this type defines no error or loading state.
 */
sealed class InstallmentsState : ServiceResult {
    data class InstallmentsSuccess(
        val installmentsDataList: List<InstallmentItem>
    ) : InstallmentsState()
}
