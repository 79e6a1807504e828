/*
 * Requests the payment link for the two ids stored on the view model and posts QrRefreshAction on
 * success or QrBackAction on failure or when an id is missing.
 */
package app.qrpayment.generate

import app.domain.result.onError
import app.domain.result.onSuccess
import app.qr.state.QrBackAction
import app.qr.state.QrRefreshAction
import com.melvalor.core_app.helper.LiveDataEvent

class IntentionRequestLambda(private val viewModel: PaymentQrViewModel) {
    suspend operator fun invoke() {
        val staticQrId = viewModel.staticQrId
        if (staticQrId.isNullOrEmpty().not()) {
            val qrId = viewModel.qrId
            if (qrId.isNullOrEmpty().not()) {
                // Both ids were checked non-empty above, so the empty-string fallbacks only
                // satisfy nullability.
                val result = viewModel.qrRepository.getQrPaymentLink(staticQrId ?: "", qrId ?: "")
                result.onSuccess {
                    viewModel.qrState.postValue(LiveDataEvent(QrRefreshAction))
                }.onError {
                    viewModel.qrState.postValue(LiveDataEvent(QrBackAction))
                }
                // Returning here keeps the trailing QrBackAction from following a request result.
                return
            }
        }
        viewModel.qrState.postValue(LiveDataEvent(QrBackAction))
    }
}
