/*
 * Submit callback that navigates using the fragment's deep link argument and then resumes the
 * session. The username argument is ignored.
 */
package login

import androidx.lifecycle.viewModelScope
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import kotlinx.coroutines.launch

class LoginSubmitListener(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(username: String) {
        fragment.navigateFromDeepLink(fragment.argumentsLazy.value.deepLink)
        val viewModel = fragment.loginViewModel
        // Launched in viewModelScope, so the resume keeps running after this call returns.
        viewModel.viewModelScope.launch {
            SessionResumeLambda(viewModel).execute()
        }
    }
}
