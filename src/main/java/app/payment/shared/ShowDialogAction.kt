package app.payment.shared

import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment

// Callback run by the delayed coroutine launched after the link is copied.
class ShowDialogAction(private val fragment: PaymentSharedFragment) : () -> Unit {
    /**
     * EmptyAction is passed, so only the availability check itself has any effect.
     */
    override fun invoke() {
        fragment.ensureFeatureAvailable(EmptyAction)
    }
}
