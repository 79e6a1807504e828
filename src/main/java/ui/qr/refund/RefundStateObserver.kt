package ui.qr.refund

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.details.refund.RefundAndCancellationQrFragment
import com.dorvelor.mobile.comercios.R

import extensions.visibleOrGone

import app.qr.state.RefundState
import ui.base.ServiceResult

class RefundStateObserver(
    private val fragment: RefundAndCancellationQrFragment
) : (Any) -> Unit {
    /**
     * The cast fails with ClassCastException if the observed value is not a LiveDataEvent.
     */
    override fun invoke(eventState: Any) {
        val event = eventState as LiveDataEvent<*>
        // Every state change hides the loading view and the refund button
        fragment.hideLoading()
        fragment.binding.btnRefund.visibleOrGone(false)

        // A null content means the event was already consumed; in that case nothing beyond the
        // reset above is shown.
        val content = event.getContent() as ServiceResult?
        if (content != null) {
            // Idle is the refund failure state and Empty the cancellation failure state; each
            // retry action is paired with its message. Other results are ignored.
            when (content) {
                is RefundState.SuccessOnCall -> fragment.showStatus(
                    image = R.drawable.ic_success,
                    message = content.title,
                    title = R.string.qr_generated_history,
                    tertiaryMessage = R.string.qr_return_payment_button_refunded_success_info,
                    onPositiveButtonClicked = NavigateToHistoryAction(fragment)
                )

                is RefundState.Idle -> fragment.showStatus(
                    image = R.drawable.ic_qr_error,
                    message = R.string.qr_refund_error,
                    title = R.string.error_try_again,
                    tertiaryMessage = null,
                    onPositiveButtonClicked = RetryRefundAction(fragment)
                )

                is RefundState.Empty -> fragment.showStatus(
                    image = R.drawable.ic_qr_error,
                    message = R.string.qr_cancel_error,
                    title = R.string.error_try_again,
                    tertiaryMessage = null,
                    onPositiveButtonClicked = RetryCancellationAction(fragment)
                )

                is ServiceResult.Initial -> fragment.showLoading(fragment.parentFragmentManager)

                else -> Unit
            }
        }
    }
}
