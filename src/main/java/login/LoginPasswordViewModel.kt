/*
 * View model for the password login step that records an analytics event when password visibility
 * is turned on, alongside an account repository and a LiveData.
 */
package login

import analytics.AnalyticsTracker
import analytics.events.LoginCuitEvents
import androidx.lifecycle.MutableLiveData
import app.domain.repository.AccountRepository
import kotlin.properties.Delegates
import ui.base.AnalyticsViewModel

class LoginPasswordViewModel(
    analytics: AnalyticsTracker,
    private val repository: AccountRepository
) : AnalyticsViewModel(analytics) {

    private val liveData = MutableLiveData<Any>()

    /**
     * The event fires only on a false-to-true change; setting true twice in a row or switching
     * back to false logs nothing.
     */
    private var showPassword: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && new) {
            logLegacyEvent(LoginCuitEvents.cuitShowPasswordClickEvent)
        }
    }

    companion object
}
