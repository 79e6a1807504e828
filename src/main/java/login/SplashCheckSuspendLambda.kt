/*
 * Decides once per launch which LoginNavigation to post on the view model's loginEvents, using
 * session data from its repository and the last-login time from its preferences. The checks run in
 * a fixed order: stale sync, autoNavigate, logged-in state, refresh token, then last-login age.
 * Each path posts exactly one event, most of them after a delay.
 */
package login

import app.state.LoginNavigation
import com.melvalor.core_app.domain.entity.customDialog.CustomDialogData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkNavigation
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar

/** Launch check of the splash screen: decides which login event to publish. */
class SplashCheckSuspendLambda(
    private val viewModel: SplashViewModel,
    private val instantForeground: Instant,
    private val deepLink: DeepLinkNavigation?,
    private val autoNavigate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p0: CoroutineScope) {
        val liveData = viewModel.loginEvents
        val repository = viewModel.repository
        // A last sync more than 7 days before instantForeground ends the session. For example, a
        // sync 8 days earlier clears it and posts FirstLogin at once.
        if (Instant.ofEpochMilli(repository.getLastSyncTime()).plus(7L, ChronoUnit.DAYS).isBefore(instantForeground)) {
            repository.clearSession()
            liveData.postValue(LiveDataEvent(LoginNavigation.FirstLogin(false, deepLink)))
        } else {
            if (autoNavigate) {
                // autoNavigate skips every later check, and a missing refresh token is sent as an
                // empty string.
                liveData.postValue(LiveDataEvent(LoginNavigation.SecondLogin(repository.getRefreshToken().orEmpty(), autoNavigate, deepLink)))
            } else {
                if (!repository.isLoggedIn()) {
                    if (!repository.getRefreshToken().isNullOrEmpty()) {
                        delay(3000L)
                        // A lastLogin of 0 or less skips the 20-day check and leads to
                        // SecondLogin.
                        val lastLogin = viewModel.preferences.getLastLogin()
                        // 1728000000 ms = 20 days since the last login
                        if (lastLogin > 0 && Calendar.getInstance().time.time - lastLogin > 1728000000L) {
                            // The session is logged out first, and FirstLogin with the cooldown
                            // dialog follows a second later.
                            repository.logout()
                            delay(1000L)
                            liveData.postValue(LiveDataEvent(LoginNavigation.FirstLogin(false, deepLink, CustomDialogData.LAST_LOGIN_COOL_DOWN_REACHED)))
                        } else {
                            liveData.postValue(LiveDataEvent(LoginNavigation.SecondLogin(repository.getRefreshToken().orEmpty(), deepLinkNavigation = deepLink)))
                        }
                    } else {
                        delay(3000L)
                        liveData.postValue(LiveDataEvent(LoginNavigation.FirstLogin(false, deepLink)))
                    }
                } else {
                    // A repository that reports logged in leads to Unauthenticated after the
                    // 3-second wait.
                    delay(3000L)
                    liveData.postValue(LiveDataEvent(LoginNavigation.Unauthenticated))
                }
            }
        }
    }
}
