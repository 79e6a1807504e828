/*
 * Works as an Int callback that ignores its argument. It wipes the biometric cipher stored for the
 * helper's context, then asks the login view model to log the email/password event with an
 * InvokeLoginAction follow-up.
 */
package login

import com.melvalor.core_app.features.biometrics.BiometricAuthHelper
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment
import analytics.events.LoginScreenEvents

/** Clears the stored biometric cipher, then logs the email/password login event. */
class BiometricClearAndNavigateLambda(val biometrics: BiometricAuthHelper, val loginFragment: LoginFragment) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        biometrics.cryptographyManager.clearCipherWrapperFromSharedPrefs(biometrics.context, "biometric_prefs", 0)
        // The follow-up hands logGoogleAnalytics a call to the fragment's
        // refreshNotificationStatus.
        loginFragment.getLoginViewModel().logGoogleAnalytics(LoginScreenEvents.emailPasswordLoginEvent.eventName(), InvokeLoginAction(loginFragment))
    }
}
