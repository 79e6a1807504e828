/*
 * Holds the password fragment and, when invoked, only hides its loading indicator; nothing else
 * changes.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Closing the terms dialog without an answer leaves the user on the password screen, ready to try again. */
class OnPasswordRetry(private val fragment: LoginPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideLoading()
    }
}
