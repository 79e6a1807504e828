/*
 * Observer that applies LoginViewModel.Flags to the LoginFragment, showing or hiding the recovery
 * button and the register text according to their flags.
 */
package login

import app.ui2.setVisibleOrInvisible
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class FeatureFlagsObserver(
    private val receiver: LoginFragment
) : (LoginViewModel.Flags) -> Unit {

    override fun invoke(p1: LoginViewModel.Flags) {
        receiver.binding.btnRecovery.setVisibleOrInvisible(p1.showForgotPassword)
        receiver.binding.tvRegister.setVisibleOrInvisible(p1.showMailRegistration)
    }


}
