/*
 * Data-free ServiceResult singleton that signals a refresh; all uses share it.
 */
package app.qr.state

import ui.base.ServiceResult

object QrRefreshAction  : ServiceResult
