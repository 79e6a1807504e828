package app.dialog

import android.os.CountDownTimer
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.DataDialogInput
import com.melvalor.core_app.dialogs.DataDialogTimerInfo
import com.melvalor.core_app.dialogs.DeeplinkDialogInfo
import com.melvalor.core_app.dialogs.PaymentLinkDialogInfo
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * This holds one-shot dialog events wrapped in LiveDataEvent, plus countdown state fed by
 * LiveCountdownTimer.
 */
class CountdownViewModel(val analytics: AnalyticsTracker) : ViewModel() {

    val dialogInfo: MutableLiveData<LiveDataEvent<DataDialogInfo>> = MutableLiveData()

    val dialogInput: MutableLiveData<LiveDataEvent<DataDialogInput>> = MutableLiveData()

    val deeplinkInfo: MutableLiveData<LiveDataEvent<DeeplinkDialogInfo>> = MutableLiveData()

    val paymentLinkInfo: MutableLiveData<LiveDataEvent<PaymentLinkDialogInfo>> = MutableLiveData()

    val timerInfo: MutableLiveData<LiveDataEvent<DataDialogTimerInfo>> = MutableLiveData()

    /**
     * These are whole seconds left and a flag set to true when the countdown ends.
     */
    var remainingSeconds = MutableLiveData<Long>()
    var finished = MutableLiveData<Boolean>()

    fun postDialogInfo(dataDialogInfo: DataDialogInfo) {
        dialogInfo.postValue(LiveDataEvent(dataDialogInfo))
    }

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
