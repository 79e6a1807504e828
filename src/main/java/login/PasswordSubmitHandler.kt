package login

import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class PasswordSubmitHandler(
    private val fragment: LoginPasswordFragment,
) : (String?) -> Unit {

    /**
     * Records the biometric "no thanks" tap and shows the password field; the passed value is not used.
     */
    override fun invoke(value: String?) {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.biometricNoThanksTapEvent)
        fragment.showPasswordInput()
    }
}
