/*
 * Callback for a nullable email that ignores its argument and logs out through the password
 * fragment's authentication repository.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class PasswordFragmentListener(
    private val fragment: LoginPasswordFragment
) : (String?) -> Unit {
    override fun invoke(userEmail: String?) {
        fragment.loginViewModel.authenticationRepository.logout()
    }
}
