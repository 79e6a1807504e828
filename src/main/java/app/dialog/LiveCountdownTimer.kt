/*
 * Counts down in one-second ticks, posting whole seconds left (2999 ms gives 2) to
 * remainingSeconds, then true to finished.
 */
package app.dialog

import android.os.CountDownTimer

class LiveCountdownTimer(
    millisInFuture: Long,
    val viewModel: CountdownViewModel
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        viewModel.remainingSeconds.postValue(millisUntilFinished / 1000)
    }

    override fun onFinish() = viewModel.finished.postValue(true)
}
