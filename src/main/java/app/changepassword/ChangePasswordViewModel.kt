/*
 * Holds the change-password screen's observable state in three LiveData holders and reports
 * whether the new password and its confirmation match. The screen calls validatePasswordsMatch as
 * input changes and observes eventsLive, where each comparison arrives wrapped in a one-shot
 * LiveDataEvent.
 */
package app.changepassword

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.domain.repository.AccountRepository
import app.domain.repository.ChangePasswordRepository
import app.password.PasswordMatchStatus
import app.password.UpdatePasswordState
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * Exposes password-match state and service results to the change-password screen. Both
 * repositories are used by changePasswordCoroutine.
 */
class ChangePasswordViewModel(
    analytics: AnalyticsTracker,
    val changePasswordRepository: ChangePasswordRepository,
    val authenticationRepository: AccountRepository,
) : AnalyticsViewModel(analytics) {

    /**
     * Starts at NONE.
     */
    private val _strength = MutableLiveData(PasswordMatchStatus.NONE)
    val strengthLive = _strength

    private val _events = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val eventsLive = _events
    private val _loading = MutableLiveData(false)
    val loading = _loading

    fun validatePasswordsMatch(password: String, confirmPassword: String) {
        val passwordsMatch = password == confirmPassword
        // postValue lets this run off the main thread, and if several posts land before the main
        // thread runs, only the last reaches observers. Two equal strings, including two empty
        // ones, enable the update.
        _events.postValue(LiveDataEvent(UpdatePasswordState.EnableUpdatePassword(passwordsMatch)))
    }
}
