package app.qr.state

import ui.base.ServiceResult

/**
 * One dismiss signal with no payload, kept as a singleton.
 */
sealed class QrEvent : ServiceResult {
    object QrEventDismiss : QrEvent()
}
