package paymentlink.ui

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Holds no state of its own; the screen observes uiEvents for one-shot results.
 */
class PaymentInstallmentViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics) {
    val uiEvents = MutableLiveData<LiveDataEvent<ServiceResult?>>()

    companion object
}
