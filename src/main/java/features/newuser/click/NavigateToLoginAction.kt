/*
 * Works as a no-argument callback that, when invoked, pops the failed fragment's back stack to the
 * login destination and leaves login itself on the stack.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.FragmentNewUserFailed
import androidx.navigation.fragment.findNavController

class NavigateToLoginAction(
    private val failedFragment: FragmentNewUserFailed
): Function0<Unit> {
    override fun invoke() {
        failedFragment.findNavController().popBackStack(
            R.id.loginFragment, false
        )
    }
}
