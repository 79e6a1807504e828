package app.qrpayment.generate

import androidx.navigation.fragment.findNavController
import app.navigation.NavigationUtils
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class NavigateToPaymentAction(val fragment: PaymentQrFragment) : Function0<Unit> {
    /**
     * The amount, QR id, branch and name are read at click time, so the current selections are
     * passed to the QR code screen.
     */
    override fun invoke() {
        val controller = fragment.findNavController()
        val amount = fragment.viewModel.amount
        val staticQrId = fragment.viewModel.selectedQr.staticQrId
        val branch = fragment.viewModel.selectedBranch.branch
        val name = fragment.viewModel.selectedQr.name
        NavigationUtils.navigateSafe(controller, AmountQrDirections.goToQrCode(amount, staticQrId, branch, name))
    }
}
