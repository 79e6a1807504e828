package ui.qr.refund

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.melvalor.core_app.helper.LiveDataEvent

import app.data.remote.QrRepository
import app.qr.state.RefundState
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class RefundAndCancellationQrViewModel(
    analytics: AnalyticsTracker,
    val qrRepository: QrRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Carries the texts and items for the screen, and is read by RefundDetailsObserver.
     */
    val detailsEvent = MutableLiveData<LiveDataEvent<RefundState.RefundAndCancellationData?>>()

    /**
     * Carries request outcomes and loading states, and is read by RefundStateObserver.
     */
    val stateEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /**
     * Asks to refund ([isRefund]) or cancel the payment [id] of the static QR [qrId]; offline it
     * only ends the screen's loading.
     */
    fun requestRefund(isConnected: Boolean, id: Int, qrId: String, isRefund: Boolean) {
        if (!isConnected) {
            stateEvent.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        stateEvent.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch { RefundRequestCoroutine(isRefund, this@RefundAndCancellationQrViewModel, id, qrId)() }
    }
}
