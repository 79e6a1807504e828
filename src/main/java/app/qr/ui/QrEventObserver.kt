/*
 * Reacts to the screen's QR events on the fragment: a start intent is handed to
 * handleQrIntentStart, a stop intent re-enables the continue button, and any other result is
 * ignored.
 */
package app.qr.ui

import app.qr.state.QrIntent
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import ui.base.ServiceResult

public class QrEventObserver(private val receiver: PaymentSelectionQrFragment) : Function1<LiveDataEvent<ServiceResult>, Unit> {
    
    override fun invoke(p0: LiveDataEvent<ServiceResult>) {
        val content = p0.getContent()
        // Null content is skipped.
        if (content == null) {
            return
        }
        if (content is QrIntent.QrIntentStart) {
            receiver.handleQrIntentStart()
        } else if (content is QrIntent.QrIntentStop) {
            receiver.binding.btnContinue.isEnabled = true
        }
    }
}
