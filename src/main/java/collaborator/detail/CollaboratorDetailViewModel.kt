package collaborator.detail

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y_2
import app.data.remote.CollaboratorListRepository
import app.data.remote.CollaboratorRepository
import app.state.CounterDetails
import app.state.Details
import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import kotlinx.coroutines.launch
import result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

internal class CollaboratorDetailViewModel(
    val resendEmailRepository: CollaboratorListRepository,
    val factory: StatusItemClickListener,
    val collaboratorRepository: CollaboratorRepository,
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    var email: String? = null
    /**
     * Read by the countdown timer, so a timer tick before the details load would throw.
     */
    lateinit var collaboratorState: CollaboratorState

    val resendEmailEvent = y_2<LiveDataEvent<ServiceResult>>()
    var countdownState = y_2<LiveDataEvent<CounterDetails>>()
    val collaboratorDetails = y_2<LiveDataEvent<Details>>()
    val collaboratorDeleteEvent = y_2<LiveDataEvent<ServiceResult>>()
    val deleteEvent = y_2<LiveDataEvent<ServiceResult>>()


    /**
     * With send false, Success is posted and no request is made.
     */
    fun resendEmail(send: Boolean) {
        if (!send) {
            resendEmailEvent.j(LiveDataEvent(ServiceResult.Success.instance))
            return
        }
        resendEmailEvent.j(LiveDataEvent(ServiceResult.Initial.instance))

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
                        resendEmailEvent.j(LiveDataEvent(NewUserAction.ResendEmail(true)))
                    }
                    is ApiResult.Failure -> {
                        resendEmailEvent.j(LiveDataEvent(NewUserAction.ResendEmail(false)))
                    }
                }
            }
        }
    }
}
