package app.qr.ui

import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import navigation.NavigationUtils

public class ShowConfirmDialogLambda(private val fragment: PaymentSelectionQrFragment) : Function0<Unit> {
    
    override fun invoke() {
        // Registra el evento y luego navega a la intención de pago
        fragment.viewModel.logLegacyEvent(QrAnalyticsEvents.myQrSelectTap.asEvent()) {
            // Navigation runs inside the logging callback, so it happens only after the event has
            // been handed to logLegacyEvent.
            val navController = NavigationUtils.navControllerOf(fragment)
            NavigationUtils.navigateTo(
                navController,
                PaymentSelectionQrDirections.GoToPaymentIntention(
                    fragment.viewModel.branchSelected,
                    fragment.viewModel.checkSelected,
                    false,
                ),
            )
        }
    }
}
