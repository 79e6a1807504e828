/*
 * Drives the registration success screen and sends one-shot results through events; resendEmail
 * posts an Initial state, then the outcome of a collaborator-list request for the email.
 */
package features.newuser.click

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.domain.result.ApiError
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.launch
import app.data.remote.CollaboratorListRepository
import app.data.remote.NewRegisterRepository
import app.state.NewUserAction

class NewUserSuccessViewModel(
    analytics: AnalyticsTracker,
    val newRegisterRepository: NewRegisterRepository,
    val resendEmailRepository: CollaboratorListRepository
) : AnalyticsViewModel(analytics) {


    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun resendEmail(email: String?, isTablet: Boolean) {
        // When the flag is false, Success is posted straight away and no request is made.
        if (isTablet.not()) {
            events.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        events.postValue(LiveDataEvent(ServiceResult.Initial))
        // A null email ends with an ErrorServices event carrying a default ApiError.
        if (email == null) {
            events.postValue(LiveDataEvent(ServiceResult.ErrorServices(ApiError())))
            return
        }
        viewModelScope.launch {
            val res = resendEmailRepository.getCollaboratorList(email)
            // Posts ResendEmail(true) only when the repository returned ApiResult.Success.
            events.postValue(LiveDataEvent(NewUserAction.ResendEmail(res is ApiResult.Success)))
        }
    }
}
