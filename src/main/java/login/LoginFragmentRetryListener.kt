/*
 * Email callback that ignores its argument and logs out through the fragment's authentication
 * repository.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

class LoginFragmentRetryListener(
    private val fragment: LoginFragment
) : (String) -> Unit {
    override fun invoke(email: String) {
        fragment.loginViewModel.authenticationRepository.logout()
    }
}
