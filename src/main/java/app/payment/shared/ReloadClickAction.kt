/*
 * Action for the copy-success snackbar; tapping it only dismisses the snackbar.
 */
package app.payment.shared

import android.view.View
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment

class ReloadClickAction(private val fragment: PaymentSharedFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissSnackbar()
    }
}
