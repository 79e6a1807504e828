/*
 * Callback for the biometric prompt that logs the settings tap and opens the device Settings; its
 * String argument is ignored.
 */
package login

import android.content.Intent
import android.provider.Settings
import analytics.events.LoginEmailEvents
import com.dorvelor.mobile.comercios.features.authentication.login.LoginPasswordFragment

class OpenSettingsAction(
    private val fragment: LoginPasswordFragment,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        fragment.loginViewModel.logLegacyEvent(LoginEmailEvents.biometricSettingsTapEvent)
        // ACTION_SETTINGS opens the top-level system settings, not a page for this app.
        val intent = Intent(Settings.ACTION_SETTINGS)
        fragment.startActivity(intent)
    }
}
