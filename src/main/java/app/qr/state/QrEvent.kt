package app.qr.state

import com.dorvelor.mobile.comercios.domain.entity.qr.QrFilterdData
import ui.base.ServiceResult

/**
 * One dismiss signal with no payload, kept as a singleton.
 */
sealed class QrEvent : ServiceResult {
    object QrEventDismiss : QrEvent()

    /** A choice that cannot go on; [messageId] is the text shown to the user. */
    data class QrError(val messageId: Int) : QrEvent()

    /** The point of sale and the QR chosen, to confirm before charging with that QR. */
    data class ShowConfirmationDialog(val pointOfSale: QrFilterdData, val qr: QrFilterdData) : QrEvent()
}
