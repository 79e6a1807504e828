/*
 * Action for the copy-error snackbar; tapping it only dismisses the snackbar.
 */
package app.payment.shared

import android.view.View
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment

class RetryClickAction(private val fragment: PaymentSharedFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissSnackbar()
    }
}
