/*
 * Callback for when the tutorial pager finishes: it restores the neutral background, hides the
 * vpTutors pager, and only then calls the supplied onDone callback.
 */
package app.qrpayment.generate

import app.ui2.hideView
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.ecommerce_qr.paymentqr.generateQr.PaymentQrFragment

class HideTutorialsAction(
    private val fragment: PaymentQrFragment,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            BaseFragment.applyNeutralBackground(this)
            binding.vpTutors.hideView()
            onDone()
        }
    }
}
