package login

import app.ui2.setVisibleOrInvisible
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class FeatureFlagsObserver(
    private val receiver: LoginFragment
) : (LoginEmailViewModel.Flags) -> Unit {

    override fun invoke(p1: LoginEmailViewModel.Flags) {
        // Both controls are reapplied from the flags on every emission.
        receiver.getBinding().btnRecovery.setVisibleOrInvisible(p1.showForgotPassword)
        receiver.getBinding().tvRegister.setVisibleOrInvisible(p1.showMailRegistration)
    }


}
