/*
 * Builds the navigation to the QR code screen from the view model's current amount, selected QR
 * and selected branch, and navigates with navigateSafe.
 */
package app.qrpayment.generate

import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class NavigateToPaymentAction(val fragment: PaymentQrFragment) : Function0<Unit> {
    override fun invoke() {
        val controller = fragment.findNavController()
        // All four values are read when the action runs, so the amount is whatever
        // InputObserverReference last stored.
        val amount = fragment.viewModel.amount
        val staticQrId = fragment.viewModel.selectedQr.staticQrId
        val branch = fragment.viewModel.selectedBranch.branch
        val name = fragment.viewModel.selectedQr.name
        controller.navigateSafe(AmountQrDirections.goToQrCode(amount, staticQrId, branch, name))
    }
}
