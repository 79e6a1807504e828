package login

import androidx.biometric.BiometricPrompt
import app.binding.LoginPasswordBinding
import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Saves the credentials after a successful biometric authentication. */
class BiometricAuthSuccessLambda(val loginPasswordFragment: LoginPasswordFragment) : (BiometricPrompt.b_2) -> Unit {
    override fun invoke(p0: BiometricPrompt.b_2) {
        // Nothing is saved when biometricHelper is null. The password comes from the field's
        // current text, and the cast throws unless getViewBinding returns a LoginPasswordBinding.
        loginPasswordFragment.biometricHelper?.saveCredential(
            p0,
            CredentialData(
                loginPasswordFragment.getLoginViewModel().authenticationRepository.getRefreshToken(),
                (loginPasswordFragment.getViewBinding() as LoginPasswordBinding).etPassword.text.toString()
            ),
            PasswordRetryLambda(loginPasswordFragment)
        )
    }
}
