package login

import androidx.biometric.BiometricPrompt
import app.binding.LoginPasswordBinding
import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Saves the credentials after a successful biometric authentication. */
class BiometricAuthSuccessLambda(val loginPasswordFragment: LoginPasswordFragment) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(p0: BiometricPrompt.AuthenticationResult) {
        // Nothing is saved when biometricHelper is null. The password comes from the field's
        // current text.
        loginPasswordFragment.biometricHelper?.saveCredential(
            p0,
            CredentialData(
                loginPasswordFragment.loginViewModel.authenticationRepository.getUserId().orEmpty(),
                loginPasswordFragment.binding.inputLoginPass.text.toString()
            ),
            PasswordRetryLambda(loginPasswordFragment)
        )
    }
}
