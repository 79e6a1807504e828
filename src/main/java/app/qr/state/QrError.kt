/*
 * ServiceResult carrying only an Int error code, compared by value.
 */
package app.qr.state

import ui.base.ServiceResult

data class QrError(val error: Int) : ServiceResult
