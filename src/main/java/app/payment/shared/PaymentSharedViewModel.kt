package app.payment.shared

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.domain.repository.AccountRepository
import app.domain.repository.FeedbackRepository
import app.payment.state.DialogState
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class PaymentSharedViewModel(
    analytics: AnalyticsTracker,
    private val authenticationRepository: AccountRepository,
    val feedbackRepository: FeedbackRepository,
) : AnalyticsViewModel(analytics) {
    var feedbackEvent = MutableLiveData<LiveDataEvent<DialogState>>()
    /**
     * Starts dismissed, so no feedback dialog shows until some caller assigns another state.
     */
    var feedbackState: DialogState = DialogState.DismissDialog
    var text: String? = null
}
