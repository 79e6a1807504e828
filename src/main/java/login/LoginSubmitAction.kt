/*
 * No-argument callback for the login fragment that logs the forgot-password tap and then opens
 * password recovery.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import analytics.events.LoginScreenEvents
import extensions.findNavController
import extensions.navigateTo

class LoginSubmitAction(
    private val fragment: LoginFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.loginViewModel.logGoogleAnalytics(
            LoginScreenEvents.forgotPasswordTapEvent,
        ) {
            // Navigation runs in the trailing lambda, so it happens only when logGoogleAnalytics
            // invokes it.
            fragment.findNavController().navigateTo(NavigationActions.goToPasswordRecoveryFragment())
        }
    }
}
