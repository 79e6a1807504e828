package collaborator.detail

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.data.remote.CollaboratorListRepository
import app.data.remote.CollaboratorRepository
import app.state.CounterDetails
import app.state.Details
import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

internal class CollaboratorDetailViewModel(
    val resendEmailRepository: CollaboratorListRepository,
    val factory: ProfileRepository,
    val collaboratorRepository: CollaboratorRepository,
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    var email: String? = null
    /**
     * Read by the countdown timer, so a timer tick before the details load would throw.
     */
    lateinit var collaboratorState: CollaboratorState

    val resendEmailEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    var countdownState = MutableLiveData<LiveDataEvent<CounterDetails>>()
    val collaboratorDetails = MutableLiveData<LiveDataEvent<Details>>()
    val collaboratorDeleteEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val deleteEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()


    /**
     * With send false, Success is posted and no request is made.
     */
    fun resendEmail(send: Boolean) {
        if (!send) {
            resendEmailEvent.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        resendEmailEvent.postValue(LiveDataEvent(ServiceResult.Initial))

        // Copied to a local so the null check stays valid inside the coroutine.
        val email = this@CollaboratorDetailViewModel.email

        // With no email, Initial has already been posted and nothing follows it, so the loading
        // state is never resolved.
        if (email != null) {
            viewModelScope.launch {
                val result = resendEmailRepository.getCollaboratorList(email)
                when (result) {
                    is ApiResult.Success -> {
                        // The boolean tells the view whether the resend succeeded.
                        resendEmailEvent.postValue(LiveDataEvent(NewUserAction.ResendEmail(true)))
                    }
                    is ApiResult.Failure -> {
                        resendEmailEvent.postValue(LiveDataEvent(NewUserAction.ResendEmail(false)))
                    }
                }
            }
        }
    }
}
