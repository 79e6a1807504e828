/*
 * Click callback that hands the sale-point tap event name and an OpenBranchFilterAction for the
 * same fragment to the view model's logEventAndRun.
 */
package app.qr.ui

import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment

internal class OnBranchFilterClick(
    private val fragment: PaymentSelectionQrFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logEventAndRun(
            QrAnalyticsEvents.myQrSalePointTap.eventName,
            OpenBranchFilterAction(fragment) as () -> Unit
        )
    }
}
