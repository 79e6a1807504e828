/*
 * RefundState subtype carrying a single Int position.
 */
package app.qr.state

data class UpdateQrFilters(val position: Int) : RefundState()
