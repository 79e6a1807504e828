package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import navigation.NavigationUtils

class ContinueNavigationAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        // Same destination as NavigateBackAction, but this path first logs the other-user tap.
        fragment.loginViewModel.trackEvent(LoginEmailEvents.otherUserTapEvent, null)
        NavigationUtils.navigate(
            NavigationUtils.findNavController(fragment),
            LoginFragmentDirections.actionGoToLoginFragment()
        )

    }


}
