/*
 * Like ShowQr, but it also carries a list of plan strings.
 */
package app.qr.state

import ui.base.ServiceResult

data class ShowQrWithPlans(val qr: String, val staticQrId: String, val planList: List<String>) : ServiceResult
