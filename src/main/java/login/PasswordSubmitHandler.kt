package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class PasswordSubmitHandler(
    private val fragment: LoginPasswordFragment,
) : (String?) -> Unit {

    /**
     * Only records the biometric "no thanks" tap; the passed value is not used.
     */
    override fun invoke(value: String?) {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.biometricNoThanksTapEvent)
    }
}
