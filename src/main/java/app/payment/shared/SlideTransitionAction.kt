/*
 * Passes the parent activity to NavigationUtils.closeWithTransition, with the slide animations
 * wrapped in AnimationFlow and CloseWrapper.
 */
package app.payment.shared

import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment
import app.ui.state.AnimationFlow
import app.ui.state.CloseWrapper
import com.dorvelor.mobile.comercios.R
import utils.NavigationUtils

// Leaves through the parent activity with the slide-in-left / slide-out-right animation.
class SlideTransitionAction(private val fragment: PaymentSharedFragment) : () -> Unit {
    override fun invoke() {
        // Without a parent activity nothing happens, so a detached fragment is left as it is.
        fragment.parentActivity?.let { activity ->
            NavigationUtils.closeWithTransition(
                activity,
                CloseWrapper(
                    animation = AnimationFlow(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                )
            )
        }
    }
}
