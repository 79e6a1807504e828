package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import navigation.NavigationUtils

class RecoveryNavigationAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        // Tracked before navigating, so the event is sent even if navigation throws.
        fragment.loginViewModel.trackEvent(LoginEmailEvents.emailReturnForgotPasswordEvent, null)
        NavigationUtils.navigate(
            NavigationUtils.findNavController(fragment),
            LoginFragmentDirections.actionGoToPasswordRecoveryFragment()
        )
    }


}
