package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class LoginClickAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        // Tracked on every tap, even when a field error blocks login.
        fragment.loginViewModel.trackEvent(LoginEmailEvents.emailReturnContinueEvent, null)
        if (fragment.getBinding().passwordLayout.error == null) {
            // The username is the stored one; only the password comes from input.
            fragment.loginViewModel.login(
                fragment.loginViewModel.authenticationRepository.savedUsername(),
                fragment.getBinding().passwordInput.text.toString(),
                androidx.navigation.fragment.b_2.e0(fragment.requireContext()),
                false
            )
        }
    }


}
