/*
 * Records the QR select tap and then opens the payment intention screen with the view model's two
 * selections, passing false so it is not a cancellation.
 */
package app.qr.ui

import androidx.navigation.fragment.findNavController
import app.qr.analytics.QrAnalyticsEvents
import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment

public class ShowConfirmDialogLambda(private val fragment: PaymentSelectionQrFragment) : Function0<Unit> {
    
    override fun invoke() {
        // Registra el evento y luego navega a la intención de pago
        fragment.viewModel.logLegacyEvent(QrAnalyticsEvents.myQrSelectTap.asEvent()) {
            // Navigation sits inside the block handed to logLegacyEvent, so it runs only when that
            // method runs the block.
            val navController = fragment.findNavController()
            navController.navigate(PaymentSelectionQrDirections.GoToPaymentIntention(
                    fragment.viewModel.branchSelected,
                    fragment.viewModel.checkSelected,
                    false,
                ), )
        }
    }
}
