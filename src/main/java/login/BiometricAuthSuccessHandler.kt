/*
 * Saves the email and password typed on the login screen once a biometric prompt succeeds. Before
 * saving, it logs the touch-id login analytics event, then hands the prompt result and the
 * credentials to BiometricHelper.saveCredentials. BiometricFallbackAction runs afterwards to
 * continue the flow.
 */
package login

import analytics.events.LoginScreenEvents
import androidx.biometric.BiometricPrompt
import com.melvalor.core_app.domain.entity.biometrics.CredentialData
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/**
 * Guarda las credenciales ingresadas cuando la autenticación biométrica es exitosa.
 */
class BiometricAuthSuccessHandler(
    private val biometrics: com.melvalor.core_app.features.biometrics.BiometricHelper,
    private val fragment: LoginFragment
) : kotlin.jvm.functions.Function1<androidx.biometric.BiometricPrompt.AuthenticationResult, kotlin.Unit> {
    override fun invoke(result: BiometricPrompt.AuthenticationResult) {
        val viewModel = fragment.loginViewModel
        viewModel.logGoogleAnalytics(LoginScreenEvents.touchIdLoginEvent.toAnalyticsEvent(), null)

        // Both fields are read when the prompt succeeds, not when login was submitted, so the
        // saved pair is whatever the inputs hold at that moment.
        biometrics.saveCredentials(
            result = result,
            encryptedStuff = CredentialData(
                user = fragment.binding.emailInput.text.toString(),
                password = fragment.binding.passwordInput.text.toString()
            ),
            doAfterSuccess = BiometricFallbackAction(fragment)
        )
    }
}
