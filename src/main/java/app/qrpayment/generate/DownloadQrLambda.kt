/*
 * Asks the view model's repository for the base64 image of the given QR id and posts the outcome
 * as a one-shot LiveDataEvent on downloadState. There are three outcomes: an image, a QrError with
 * a string resource, or a ServiceResult.Error.
 */
package app.qrpayment.generate

import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import app.qr.analytics.QrAnalyticsEvents
import app.qr.state.QrError
import app.qr.state.ShowQr
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R

class DownloadQrLambda(private val viewModel: PaymentQrViewModel, private val qrId: String) {
    suspend operator fun invoke() {
        val result = viewModel.qrRepository.getQrBase64(qrId)
        result.onSuccess { data ->
            if (data != null) {
                val base64 = data.base64
                // This local shadows the constructor's qrId, so ShowQr carries the id returned
                // with the data.
                val qrId = data.qrId
                // An empty base64 string is not shown; it is posted as a download error instead.
                if (base64.isNotEmpty()) {
                    viewModel.downloadState.postValue(LiveDataEvent(ShowQr(base64, qrId)))
                } else {
                    viewModel.downloadState.postValue(LiveDataEvent(QrError(R.string.qr_error_download_file)))
                }
            } else {
                // A success with null data is tracked and posted like a failed call, with a
                // default ApiError.
                viewModel.trackEvent(QrAnalyticsEvents.qrSaleAmountErrorEvent.eventName)
                viewModel.downloadState.postValue(LiveDataEvent(ServiceResult.Error(ApiError())))
            }
        }.onError { error ->
            viewModel.trackEvent(QrAnalyticsEvents.qrSaleAmountErrorEvent.eventName)
            viewModel.downloadState.postValue(LiveDataEvent(ServiceResult.Error(error)))
        }
    }
}
