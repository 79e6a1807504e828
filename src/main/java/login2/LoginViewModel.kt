/*
 * Drives the login screen: submitLogin calls the account repository and reports through events,
 * checkPasswordMatch posts whether two entries agree, and showPassword logs an analytics event
 * when turned on. All results reach observers as LiveDataEvent values posted to the one events
 * LiveData.
 */
package login2

import analytics.AnalyticsTracker
import analytics.events.LoginScreenEvents2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.result.ApiResult
import app.domain.repository.AccountRepository
import app.state.PasswordAction
import com.melvalor.core_app.helper.LiveDataEvent
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class LoginViewModel(
    analytics: AnalyticsTracker,
    private val repository: AccountRepository,
) : AnalyticsViewModel(analytics) {

    data class ValidateFields(val hasLength: Boolean,val hasUpperCaseOrLowerCase: Boolean, val hasDigits : Boolean,
                              val hasSpecialCharacters : Boolean,val hasPasswordValid:Boolean)

    private val mutableEvents = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val events: MutableLiveData<LiveDataEvent<ServiceResult>> = mutableEvents

    fun submitLogin(
        uuid: String,
        password: String,
        passwordValid: Boolean,
    ) {

        // When passwordValid is false, Success is posted at once and the repository is never
        // called.
        if(passwordValid.not()) {
            mutableEvents.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }

        // Initial is posted before the coroutine starts and is then replaced by the outcome.
        mutableEvents.postValue(LiveDataEvent(ServiceResult.Initial))
        viewModelScope.launch {
            mutableEvents.postValue(
                when (val response = repository.selectUserService(uuid, password)) {
                    is ApiResult.Success -> {
                        // On success the session is cleared before PasswordSubmit is posted.
                        repository.clearSession()
                        LiveDataEvent(PasswordAction.PasswordSubmit)
                    }
                    is ApiResult.Failure -> LiveDataEvent(ServiceResult.ErrorServices(response.error))
                }
            )
        }
    }

    var showPassword: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && new) {
            logLegacyEvent(LoginScreenEvents2.recoveryEvent24dup, null)
        }
    }

    fun checkPasswordMatch(password:String,confirmPassword:String) {
        mutableEvents.postValue(LiveDataEvent(PasswordAction.EnableUpdatePassword(password == confirmPassword)))
    }
}
