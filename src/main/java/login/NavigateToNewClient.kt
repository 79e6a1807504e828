/*
 * Clears the stored session through the login view model's repository and then opens the new
 * client screen, so that screen starts without the earlier session.
 */
package login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import navutils.navigateTo

class NavigateToNewClient(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.getLoginViewModel().authenticationRepository.clearSession()
        fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.go_to_newClientFragment))
    }
}
