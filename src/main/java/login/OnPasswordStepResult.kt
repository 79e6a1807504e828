/*
 * Runs the remote minimum version check without forcing login, and ignores the value it is passed.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class OnPasswordStepResult(private val fragment: LoginPasswordFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.loginViewModel.checkPasswordRecovery(false)
    }
}
