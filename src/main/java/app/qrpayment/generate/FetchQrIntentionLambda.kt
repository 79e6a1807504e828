/*
 * Creates a QR payment intention from the view model's amount and concept and the given qrId, then
 * posts the result on qrState. On success it stores the returned ids on the view model.
 * IntentionRequestLambda reads those ids and posts only QrBackAction until both are set.
 */
package app.qrpayment.generate

import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import app.qr.analytics.QrAnalyticsEvents
import app.qr.state.QrError
import app.qr.state.ShowQrWithPlans
import ui.base.ServiceResult
import app.ui2.parseCurrency
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

class FetchQrIntentionLambda(private val viewModel: PaymentQrViewModel, private val qrId: String) {
    suspend operator fun invoke() {
        // parseCurrency converts the view model's amount into the value sent to createQrIntention.
        val amount = viewModel.amount.parseCurrency()
        val concept = viewModel.concept
        val result = viewModel.qrRepository.createQrIntention(qrId, amount, concept)
        result.onSuccess { data ->
            if (data != null) {
                val qr = data.qr
                if (qr.base64.isNotEmpty()) {
                    // staticQrId takes the intention's id and qrId the nested QR's id; both are
                    // set only when an image came back.
                    viewModel.staticQrId = data.id
                    viewModel.qrId = data.qr.qrId
                    // The plans are reduced to the quantity of each telleNor entry, in list order.
                    viewModel.qrState.postValue(LiveDataEvent(ShowQrWithPlans(qr.base64, qr.qrId, qr.telleNor.map { it.quantity })))
                } else {
                    viewModel.qrState.postValue(LiveDataEvent(QrError(R.string.qr_error_download_file)))
                }
            } else {
                // Null data is tracked with the same event as a failed call and posted as a
                // default ApiError.
                viewModel.trackEvent(QrAnalyticsEvents.qrSaleAmountErrorEvent.eventName)
                viewModel.qrState.postValue(LiveDataEvent(ServiceResult.Error(ApiError())))
            }
        }.onError { error ->
            viewModel.trackEvent(QrAnalyticsEvents.qrSaleAmountErrorEvent.eventName)
            viewModel.qrState.postValue(LiveDataEvent(ServiceResult.Error(error)))
        }
    }
}
