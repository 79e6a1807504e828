/*
 * Turns stateEvent values into screen changes: a loading dialog for Initial, a success screen for
 * SuccessOnCall, and refund or cancellation error screens with a retry button for Idle and Empty.
 * Every event first clears the loading view and the refund button, so each state starts from a
 * bare screen. Initial therefore hides the loading view and then shows it again.
 */
package ui.qr.refund

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.dorvelor.mobile.comercios.R

import app.ui2.setVisibleOrGone

import app.qr.state.RefundState
import ui.base.ServiceResult

class RefundStateObserver(
    private val fragment: RefundAndCancellationQrFragment
) : (Any) -> Unit {
    override fun invoke(eventState: Any) {
        // The cast throws for anything other than a LiveDataEvent.
        val event = eventState as LiveDataEvent<*>
        // Every state change hides the loading view and the refund button
        fragment.hideLoading()
        fragment.binding.btnRefund.setVisibleOrGone(false)

        // Null content stops after the hiding above. RefundState values are matched inside this
        // ServiceResult when, so they are ServiceResult subtypes.
        val content = event.getContent() as ServiceResult?
        if (content != null) {
            // Success, which the view model posts when offline, reaches the else branch and only
            // leaves the loading view and the button hidden.
            when (content) {
                is RefundState.SuccessOnCall -> fragment.showState(
                    title = R.drawable.ic_success,
                    description = content.title,
                    buttonText = R.string.qr_generated_history,
                    descriptionText = R.string.qr_return_payment_button_refunded_success_info,
                    callback = NavigateToHistoryAction(fragment)
                )

                is RefundState.Idle -> fragment.showState(
                    title = R.drawable.ic_qr_error,
                    description = R.string.qr_refund_error,
                    buttonText = R.string.error_try_again,
                    descriptionText = null,
                    callback = RetryRefundAction(fragment)
                )

                is RefundState.Empty -> fragment.showState(
                    title = R.drawable.ic_qr_error,
                    description = R.string.qr_cancel_error,
                    buttonText = R.string.error_try_again,
                    descriptionText = null,
                    callback = RetryCancellationAction(fragment)
                )

                is ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)

                else -> Unit
            }
        }
    }
}
