/*
 * Handles taps on the shared-link screen. Each tap updates the view model's dialog state where
 * needed, then pushes a LiveDataEvent with the matching DialogState to the view model's events.
 */
package app.payment.shared

import android.view.View
import app.payment.state.DialogState
import app.paymentlink.analytics.PaymentLinkAnalytics
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_lp.paymentbutton.shared.PaymentSharedFragment

// Click listener of the shared-link screen: action 0 shares the link, any other value asks to leave.
class PaymentClickListener(
    private val fragment: PaymentSharedFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.viewModel.logGoogleAnalytics(
                    PaymentLinkAnalytics.eventTapCompartir.build(), null)
                fragment.viewModel.dialogState = DialogState.ConfirmDialog
                fragment.viewModel.events.j(LiveDataEvent(DialogState.ConfirmDialog))
            }
            else -> {
                // The warning is shown only while the state is still DismissDialog; once action 0
                // has set ConfirmDialog, a later leave tap carries false and skips the warning.
                val showWarning = fragment.viewModel.dialogState == DialogState.DismissDialog
                fragment.viewModel.events.j(
                    LiveDataEvent(DialogState.DialogWarning(showWarning, true))
                )
            }
        }
    }
}
