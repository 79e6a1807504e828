package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/**
 * Continúa el flujo de login una vez guardadas las credenciales con biometría.
 */
class BiometricFallbackAction(
    private val fragment: LoginFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Runs after the credentials are stored, so the login flow continues with the notification
     * status check.
     */
    override fun invoke() {
        fragment.refreshNotificationStatus()
    }
}
