/*
 * Sends a password-recovery request for an email and reports each stage as a one-shot event
 * through events. Before any request it checks connectivity and posts Initial. The repository's
 * result then becomes a success, an email-not-found or a generic error action. A counter of
 * generic failures decides the retry flag that goes with each error.
 */
package login2

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.repository.AccountRepository
import app.state.RecoverPasswordAction
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.ApiResult
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class EmailConfirmationViewModel(
    analytics: AnalyticsTracker,
    private val repository: AccountRepository
) : AnalyticsViewModel(analytics) {

    /**
     * canRetry stays true while fewer than maxTryCount generic failures have been counted.
     */
    private val maxTryCount = 2
    private var canRetry = true

    /**
     * Recomputes canRetry on every assignment. For example, 0→1 keeps it true and 1→2 makes it
     * false.
     */
    private var servicesTryCount by Delegates.observable(0) { _, oldValue, newValue ->
        canRetry = newValue < maxTryCount
    }

    private val _events = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val events: LiveData<LiveDataEvent<ServiceResult>> = _events

    fun sendRecoveryEmail(email: String, hasConnection: Boolean) {
        // Without a connection the repository is not called and the failure counter is left
        // unchanged.
        if (!hasConnection) {
            _events.postValue(LiveDataEvent(RecoverPasswordAction.ErrorRespond(false)))
            return
        }

        _events.postValue(LiveDataEvent(ServiceResult.Initial))

        viewModelScope.launch {
            when (val result = repository.fetchAccountInfo(email)) {
                is ApiResult.Success -> {
                    // A success resets the counter, so later failures may be retried again.
                    servicesTryCount = 0
                    _events.postValue(
                        LiveDataEvent(RecoverPasswordAction.RecoverPasswordEmailSuccess(email)))
                }

                is ApiResult.Failure -> {
                    // A 409 is reported as an unknown email and does not count as a failure.
                    if (result.error.code == 409) {
                        _events.postValue(
                            LiveDataEvent(RecoverPasswordAction.ErrorEmailNotFound(email)))
                    } else {
                        // The flag is read before the increment. The first and second failures
                        // post true, and the third posts false.
                        _events.postValue(
                            LiveDataEvent(RecoverPasswordAction.ErrorRespond(canRetry)))
                        servicesTryCount++
                    }
                }

                else -> {}
            }
        }
    }

}
