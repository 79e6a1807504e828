package login

import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

/** Clears the stored biometric cipher, then runs the notification check. */
class ClearBiometricCredentialsLambda(val loginPasswordFragment: LoginPasswordFragment) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        // Nothing is cleared when biometricHelper is null. The notification check runs either way,
        // and the Int argument is ignored.
        loginPasswordFragment.biometricHelper?.let {
            it.cryptographyManager.clearCipherWrapperFromSharedPrefs(it.context, "biometric_prefs", 0)
        }
        loginPasswordFragment.checkNotificationsEnabled()
    }
}
