/*
 * Click action for LoginPasswordFragment that logs the continue event, then starts login with the
 * stored user id only when the password field shows no error.
 */
package login

import analytics.events.LoginEmailEvents
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class LoginClickAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.emailReturnContinueEvent, null)
        if (fragment.binding.tilPassword.error == null) {
            // A null user id becomes an empty string, and network availability is read at the
            // moment of the click.
            fragment.loginViewModel.login(
                fragment.loginViewModel.authenticationRepository.getUserId().orEmpty(),
                fragment.binding.inputLoginPass.text.toString(),
                fragment.requireContext().isNetworkAvailable(),
                false
            )
        }
    }


}
