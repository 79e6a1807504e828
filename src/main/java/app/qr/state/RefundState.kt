/*
 * Lists the Refund screen states, where Idle and Empty carry nothing and SuccessOnCall carries the
 * refunded and cancelled QR data.
 */
package app.qr.state

import app.details.adapter.DetailItem
import com.dorvelor.mobile.comercios.domain.entity.qr.RefundedAndCancelledQrData
import ui.base.ServiceResult

/**
 * State class that manages the based state of the Refund screen
 */
sealed class RefundState : ServiceResult {
    object Idle : RefundState()
    data class SuccessOnCall(val data: RefundedAndCancelledQrData, val title: Int) :
        RefundState()

    /**
     * Nested here but not a RefundState subtype, so it cannot be emitted as a state.
     */
    data class RefundAndCancellationData(
        val itemsData: List<DetailItem>,
        val titleToolbar: Int,
        val subtitleHeader: Int,
        val textButton: Int
    )

    object Empty : RefundState()
}
