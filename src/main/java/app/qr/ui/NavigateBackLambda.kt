/*
 * As a () -> Unit, navigates the payment selection fragment through the register-QR activity
 * action, with isUniqueOrMultiQr false and a null qrNominal.
 */
package app.qr.ui

import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import navigation.navController

internal class NavigateBackLambda(
    private val fragment: PaymentSelectionQrFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navController().navigate(
            PaymentSelectionQrDirections.goToRegisterQrActivityAction(
                isUniqueOrMultiQr = false,
                qrNominal = null
            )
        )
    }
}
