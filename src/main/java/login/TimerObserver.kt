/*
 * Observer that sets the LoginFragment's finishAction to RUNNING on each value it receives,
 * ignoring the Long itself.
 */
package login

import app.dialog.CountdownViewModel
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class TimerObserver(
    private val receiver: LoginFragment
) : (Long) -> Unit {

    override fun invoke(p1: Long) {
        receiver.finishAction = CountdownViewModel.TimerState.RUNNING
    }


}
