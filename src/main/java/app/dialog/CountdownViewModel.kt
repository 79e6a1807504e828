package app.dialog

import android.os.CountDownTimer
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.dialogs.DataDialogTimerInfo
import com.melvalor.core_app.dialogs.DeeplinkDialogInfo
import com.melvalor.core_app.dialogs.PaymentLinkDialogInfo
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R

/**
 * This holds one-shot dialog events wrapped in LiveDataEvent, plus countdown state fed by
 * LiveCountdownTimer.
 */
class CountdownViewModel(val analytics: AnalyticsTracker) : ViewModel() {

    val dialogInfo: MutableLiveData<LiveDataEvent<DataDialogInfo>> = MutableLiveData()

    val dialogInput: MutableLiveData<LiveDataEvent<DataDialogInput>> = MutableLiveData()

    /** The input dialog events under the name DialogInputFragment observes. */
    val dialogInputLiveData: MutableLiveData<LiveDataEvent<DataDialogInput>> get() = dialogInput

    val deeplinkInfo: MutableLiveData<LiveDataEvent<DeeplinkDialogInfo>> = MutableLiveData()

    val paymentLinkInfo: MutableLiveData<LiveDataEvent<PaymentLinkDialogInfo>> = MutableLiveData()

    val timerInfo: MutableLiveData<LiveDataEvent<DataDialogTimerInfo>> = MutableLiveData()

    /** One event each time a flow ends and the user may be asked for feedback. */
    val feedbackEvent: MutableLiveData<LiveDataEvent<Unit>> = MutableLiveData()

    /** Asks the screens observing [feedbackEvent] to offer the feedback survey. */
    fun showFeedback() {
        feedbackEvent.value = LiveDataEvent(Unit)
    }

    /**
     * These are whole seconds left and a flag set to true when the countdown ends.
     */
    var remainingSeconds = MutableLiveData<Long>()
    var finished = MutableLiveData<Boolean>()

    /** Logs an analytics event of the screen that shows these dialogs. */
    fun logLegacyEvent(event: AnalyticsEvent) = analytics.logEvent(event)

    fun postDialogInfo(dataDialogInfo: DataDialogInfo) {
        dialogInfo.postValue(LiveDataEvent(dataDialogInfo))
    }

    /** Asks the screen's dialog host for an information dialog whose title is [text]. */
    fun showDialog(text: String) = postDialogInfo(
        DataDialogInfo(
            title = TextDialog(
                textString = text,
                textColor = R.color.neutral_text_strong,
                textAppearance = R.style.TextAppearance_text_preset_8
            )
        )
    )

    /**
     * This is null until a timer is assigned.
     */
    var timer: CountDownTimer? = null

    enum class TimerState {
        RUNNING,
        FINISH
    }

    companion object
}
