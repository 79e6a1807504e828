package app.payment.shared

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.domain.repository.AccountRepository
import app.domain.repository.FeedbackRepository
import app.payment.state.DialogState
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.Features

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

    /** Share requests (text, subject, chooser title) the screen hands to its result contract. */
    val events = MutableLiveData<Triple<String, String, String?>>()

    /** The link being shared. */
    var link: String? = null

    /** The state of the screen's warning dialog; the screen starts it dismissed. */
    var dialogState: DialogState = DialogState.DismissDialog

    /** Back on the shared-link screen: [DialogState.Exit], which closes the flow. */
    val dialogEvent = MutableLiveData<LiveDataEvent<DialogState>>()

    /** Where the shared-link screen is; [DialogState.Success] once the link was shared. */
    var currentState: DialogState = DialogState.DismissDialog

    fun onPaymentPressedBack() {
        dialogEvent.value = LiveDataEvent(DialogState.Exit(currentState == DialogState.Success, true))
    }

    /**
     * Whether the feature asks for feedback before sharing: [onAction] gets true and the feature
     * when it does, false otherwise (also when the question fails).
     */
    suspend fun validateFeature(onAction: (Boolean, String) -> Unit) {
        val feature = Features.PAYMENT_BUTTON.acronyms
        when (val result = feedbackRepository.getFeedbackQualification(feature)) {
            is ApiResult.Success -> onAction(result.data.qualification, feature)
            is ApiResult.Failure -> onAction(false, feature)
        }
    }
}
