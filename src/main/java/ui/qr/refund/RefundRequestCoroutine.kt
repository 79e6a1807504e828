/*
 * Runs one refund or cancellation call through the view model's repository and posts the resulting
 * state to its stateEvent. RefundStateObserver then turns that state into a success or error
 * screen.
 */
package ui.qr.refund

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

import app.domain.result.onFailure
import app.domain.result.onSuccess

import app.qr.state.RefundState

class RefundRequestCoroutine(
    private val isRefund: Boolean,
    private val viewModel: RefundAndCancellationQrViewModel,
    private val requestId: Int,
    private val qrReference: String
) {

    // Posts the outcome of the refund or cancellation request to stateEvent
    suspend operator fun invoke() {
        // When isRefund is true, it calls getCancelledQr and reports failure as Idle. Otherwise it
        // calls getRefundedAndCancelledQr and reports failure as Empty. This lets the observer
        // pick the matching retry action.
        if (isRefund) {
            viewModel.qrRepository.getCancelledQr(requestId, qrReference)
                .onSuccess { data ->
                    data?.let {
                        // A successful call that returns null data posts no state at all.
                        viewModel.stateEvent.postValue(LiveDataEvent(RefundState.SuccessOnCall(it, R.string.qr_refund_success)))
                    }
                }
                .onFailure { _ ->
                    viewModel.stateEvent.postValue(LiveDataEvent(RefundState.Idle))
                }
        } else {
            viewModel.qrRepository.getRefundedAndCancelledQr(requestId, qrReference)
                .onSuccess { data ->
                    data?.let {
                        viewModel.stateEvent.postValue(LiveDataEvent(RefundState.SuccessOnCall(it, R.string.qr_annul_success)))
                    }
                }
                .onFailure { _ ->
                    viewModel.stateEvent.postValue(LiveDataEvent(RefundState.Empty))
                }
        }
    }
}
