/*
 * Ignores its String argument and starts a VIEW intent for a fixed onboarding URL, so the system
 * picks the app that opens it.
 */
package login

import android.content.Intent
import android.net.Uri
import com.dorvelor.mobile.comercios.features.authentication.login.LoginFragment

/** Opens the onboarding web page in the browser. */
class OpenOnboardingWebLambda(val loginFragment: LoginFragment) : (String) -> Unit {
    override fun invoke(p0: String) {
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse("https://merchants.example/ms/ui-login/onboarding?user_in_onboarding=1")
        // Starting the activity through the fragment requires the fragment to be attached to a
        // host.
        loginFragment.startActivity(intent)
    }
}
