/*
 * Two singleton subtypes, start and stop, so a when over QrIntent is exhaustive.
 */
package app.qr.state

import ui.base.ServiceResult

sealed class QrIntent  : ServiceResult {
    object QrIntentStart : QrIntent()
    object QrIntentStop : QrIntent()
}
