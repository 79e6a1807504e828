/*
 * Click action for LoginPasswordFragment that logs LoginEmailEvents.otherUserTapEvent through its
 * loginViewModel, then navigates to the login fragment using actionGoToLoginFragment.
 */
package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import androidx.navigation.fragment.findNavController

class ContinueNavigationAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.otherUserTapEvent, null)
        fragment.findNavController().navigate(LoginFragmentDirections.actionGoToLoginFragment())

    }


}
