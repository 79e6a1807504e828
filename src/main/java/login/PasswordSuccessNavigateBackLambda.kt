package login

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Marks the pending biometric check and hands the context to the shared navigation helper. */
class PasswordSuccessNavigateBackLambda(val loginPasswordFragment: LoginPasswordFragment) : (String) -> Unit {
    override fun invoke(p0: String) {
        // The flag is set first, so it is already true when the helper is called. The string
        // argument is ignored.
        loginPasswordFragment.pendingBiometricCheck = true
        val context = loginPasswordFragment.requireContext()
        b_2.Y(context)
    }
}
