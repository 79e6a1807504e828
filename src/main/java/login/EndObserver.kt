/*
 * Observer that sets the LoginFragment's finishAction to FINISH when it receives true; false
 * leaves finishAction unchanged.
 */
package login

import app.dialog.CountdownViewModel
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class EndObserver(
    private val receiver: LoginFragment
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            receiver.finishAction = CountdownViewModel.TimerState.FINISH
        }
    }


}
