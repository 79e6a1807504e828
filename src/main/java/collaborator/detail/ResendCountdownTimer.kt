/*
 * Ticks about once a second for millisInFuture and reports through countdownState whether the
 * resend wait is running, along with the view model's collaboratorState. For example, 60000 ms
 * gives about 60 running events and then one stopped event.
 */
package collaborator.detail

import android.os.CountDownTimer
import app.state.CounterDetails
import com.melvalor.core_app.helper.LiveDataEvent

internal class ResendCountdownTimer(
    millisInFuture: Long,
    private val viewModel: CollaboratorDetailViewModel
) :
    CountDownTimer(millisInFuture, 1000) {
    /**
     * Reads the lateinit collaboratorState, so a detail load must have succeeded first.
     */
    override fun onFinish() {
        viewModel.countdownState.postValue(
            LiveDataEvent(
                CounterDetails(
                    isRunning = false,
                    state = viewModel.collaboratorState
                )
            )
        )

    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.countdownState.postValue(
            LiveDataEvent(
                CounterDetails(
                    isRunning = true,
                    state = viewModel.collaboratorState
                )
            )
        )
    }

}
