/*
 * Starts PaymentQrLaunchBlock for the fragment's view model inside viewModelScope, so the
 * coroutine lives as long as the view model rather than the fragment.
 */
package app.qrpayment.generate

import androidx.lifecycle.viewModelScope
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCoroutineAction(val fragment: PaymentQrFragment) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = PaymentQrLaunchBlock(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
