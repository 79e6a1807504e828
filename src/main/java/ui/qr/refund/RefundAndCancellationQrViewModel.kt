package ui.qr.refund

import analytics.AnalyticsTracker
import androidx.lifecycle.y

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
    val detailsEvent = y<LiveDataEvent<RefundState.RefundAndCancellationData?>>()

    /**
     * Carries request outcomes and loading states, and is read by RefundStateObserver.
     */
    val stateEvent = y<LiveDataEvent<ServiceResult>>()
}
