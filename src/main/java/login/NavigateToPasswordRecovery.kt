/*
 * Callback that opens password recovery from the password step; the nullable argument is ignored,
 * and navigation uses the fragment's own nav controller.
 */
package login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import navutils.navigateTo

class NavigateToPasswordRecovery(private val fragment: LoginPasswordFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.findNavController().navigateTo(ActionOnlyNavDirections(R.id.go_to_passwordRecoveryFragment))
    }
}
