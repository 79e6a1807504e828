/*
 * Starts SessionResumeLambda in the view model's scope and navigates to the fragment's deep link
 * at once, without waiting for it; the coroutine is bound to the view model, not to the fragment.
 */
package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class OnPasswordSubmit(private val fragment: LoginPasswordFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.loginViewModel.viewModelScope.launch {
            SessionResumeLambda(fragment.loginViewModel).invoke(this)
        }
        fragment.navigateToDeepLink(fragment.navArgs.deepLink)
    }
}
