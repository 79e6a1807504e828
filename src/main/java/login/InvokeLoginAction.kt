/*
 * A no-argument callback that only forwards to the login fragment's notification-status refresh.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/** Calls [LoginFragment.refreshNotificationStatus]. */
class InvokeLoginAction(val loginFragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        loginFragment.refreshNotificationStatus()
    }
}
