/*
 * Navigates from the login screen to password recovery through a fixed navigation action; the
 * string it receives is ignored, so any callback that takes a String can use it.
 */
package login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import extensions.navigateTo

class NavigateFromLoginToPasswordRecovery(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.go_to_passwordRecoveryFragment))
    }
}
