/*
 * Click callback that hands the QR name tap event name and an OpenCheckoutFilterAction for the
 * same fragment to the view model's logEventAndRun.
 */
package app.qr.ui

import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment

internal class OnCheckoutFilterClick(
    private val fragment: PaymentSelectionQrFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logEventAndRun(
            QrAnalyticsEvents.myQrNameTap.eventName,
            OpenCheckoutFilterAction(fragment) as () -> Unit
        )
    }
}
