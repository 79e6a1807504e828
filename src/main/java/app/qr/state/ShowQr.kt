/*
 * ServiceResult carrying a QR string together with its static QR id.
 */
package app.qr.state

import ui.base.ServiceResult

data class ShowQr(val qr: String, val staticQrId: String) : ServiceResult
