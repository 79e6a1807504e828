/*
 * Renders the refund screen's details event: the toolbar, subtitle and button texts, the formatted
 * amount and the detail rows.
 */
package ui.qr.refund

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment

import format.currency.formatCurrency
import app.qr.state.RefundState

class RefundDetailsObserver(
    private val fragment: RefundAndCancellationQrFragment
) : (Any) -> Unit {
    override fun invoke(eventData: Any) {
        // The cast throws ClassCastException for anything other than a LiveDataEvent.
        val event = eventData as LiveDataEvent<*>
        // Null content leaves the screen unchanged.
        val content = event.getContent() as RefundState.RefundAndCancellationData?
        if (content != null) {
            val binding = fragment.binding
            with(binding) {
                tblTitle.title = fragment.getString(content.titleToolbar)
                subtitle.text = fragment.getString(content.subtitleHeader)
                btnRefund.text = fragment.getString(content.textButton)
                // The amount comes from the navigation args, not from the event content.
                amount.text = fragment.args.fenteViaDetailData.amount.formatCurrency()
                recycler.adapter = fragment.adapter
            }
            fragment.adapter.setItems(content.itemsData)
        }
    }
}
