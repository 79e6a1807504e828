/*
 * Action for LoginPasswordFragment that logs emailReturnForgotPasswordEvent through
 * loginViewModel, then navigates to the password recovery fragment through
 * actionGoToPasswordRecoveryFragment.
 */
package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import androidx.navigation.fragment.findNavController

class RecoveryNavigationAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.emailReturnForgotPasswordEvent, null)
        fragment.findNavController().navigate(LoginFragmentDirections.actionGoToPasswordRecoveryFragment())
    }


}
