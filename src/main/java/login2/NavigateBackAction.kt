/*
 * Gives the recovery-password fragment a no-argument action that pops its navigation back stack.
 */
package login2

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.authentication.login.recovery.RecoverPasswordFragment

/**
 * Action to navigate back
 */
class NavigateBackAction(
    private val fragment: RecoverPasswordFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
