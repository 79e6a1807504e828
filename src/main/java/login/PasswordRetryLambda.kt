/*
 * A no-argument callback, handed to saveCredential by BiometricAuthSuccessLambda, that reruns the
 * fragment's notification check.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Calls [LoginPasswordFragment.checkNotificationsEnabled]. */
class PasswordRetryLambda(val loginPasswordFragment: LoginPasswordFragment) : () -> Unit {
    override fun invoke() {
        loginPasswordFragment.checkNotificationsEnabled()
    }
}
