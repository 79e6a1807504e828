/*
 * Action for LoginPasswordFragment that navigates to the login fragment through
 * actionGoToLoginFragment and logs no analytics event.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import androidx.navigation.fragment.findNavController

class NavigateBackAction(
    val fragment: LoginPasswordFragment
) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().navigate(LoginFragmentDirections.actionGoToLoginFragment())
    }


}
