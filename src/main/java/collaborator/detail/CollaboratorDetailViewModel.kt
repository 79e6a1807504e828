/*
 * Holds the collaborator detail screen's state and runs its network calls: loading a detail,
 * resending the invitation mail and timing the wait before another resend. A successful load
 * stores email and collaboratorState, which resendMail, resendEmail and ResendCountdownTimer read
 * later. Results go out through two sets of LiveData: one wraps values in LiveDataEvent, the other
 * carries the detail screen's own ServiceResult.
 */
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
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.Permission
import com.dorvelor.mobile.comercios.features.collaborators.details.Failure
import com.dorvelor.mobile.comercios.features.collaborators.details.State
import com.dorvelor.mobile.comercios.features.collaborators.details.ServiceResult as DetailResult

internal class CollaboratorDetailViewModel(
    val resendEmailRepository: CollaboratorListRepository,
    val factory: ProfileRepository,
    val collaboratorRepository: CollaboratorRepository,
    analytics: AnalyticsTracker,
) : AnalyticsViewModel(analytics) {

    var email: String? = null
    /**
     * Reading this before a successful load throws UninitializedPropertyAccessException, and
     * ResendCountdownTimer reads it on every tick.
     */
    lateinit var collaboratorState: CollaboratorState

    val resendEmailEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    var countdownState = MutableLiveData<LiveDataEvent<CounterDetails>>()
    /**
     * Receives the Details built by CollaboratorDetailObserverRef.
     */
    val collaboratorDetails = MutableLiveData<LiveDataEvent<Details>>()
    /**
     * LoadCollaboratorDetailCoroutine posts its load outcome here.
     */
    val collaboratorDeleteEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val deleteEvent = MutableLiveData<LiveDataEvent<ServiceResult>>()

    /** The collaborator detail screen's states (its own result type, see details.ServiceResult). */
    val detailResult = MutableLiveData<DetailResult<CollaboratorsData, Failure>>()
    val resendMailResult = MutableLiveData<DetailResult<Int, Failure>>()
    val countdown = MutableLiveData<State>()
    val deleteResult = MutableLiveData<DetailResult<Int, Failure>>()
    /**
     * DeleteCollaboratorAction posts Loading and then the delete outcome here.
     */
    val deletedEvent = MutableLiveData<LiveDataEvent<DetailResult<Unit, Failure>>>()

    /**
     * Loads the detail of [collaborator] (the list hands over its id): enabled collaborators by id,
     * and, when that fails, the pending invitation. Without a connection it fails at once.
     */
    fun continueFollowing(hasInternet: Boolean, collaborator: CollaboratorsData) {
        if (!hasInternet) {
            // When offline it fails at once with an empty Failure and never posts Loading.
            detailResult.value = DetailResult.Failure(Failure())
            return
        }
        // This is set with value, so the caller must be on the main thread; the coroutine below
        // uses postValue instead.
        detailResult.value = DetailResult.Loading
        viewModelScope.launch {
            val id = collaborator.collaboratorId
            var result = collaboratorRepository.getCollaboratorDetail(id, true)
            // The flag is the one LoadCollaboratorDetailCoroutine passes as isPending. Here true
            // is tried first and false only after a Failure, both with collaboratorId. Only a
            // second failure reaches the Failure branch.
            if (result is ApiResult.Failure) result = collaboratorRepository.getCollaboratorDetail(id, false)
            when (result) {
                is ApiResult.Success -> {
                    val detail = result.data
                    // These are stored before posting, so observers of detailResult can already
                    // call resendMail.
                    collaboratorState = detail.state
                    email = detail.email
                    detailResult.postValue(DetailResult.Success(detail.toCollaboratorsData(collaborator)))
                }
                is ApiResult.Failure -> detailResult.postValue(DetailResult.Failure(Failure(result.error)))
            }
        }
    }

    /**
     * Sends the invitation mail again and starts the wait before the next resend; the result
     * carries the wait in seconds.
     */
    fun resendMail() {
        // With no email from an earlier load, it returns without posting anything.
        val email = email ?: return
        resendMailResult.value = DetailResult.Loading
        viewModelScope.launch {
            when (val result = resendEmailRepository.getCollaboratorList(email)) {
                is ApiResult.Success -> {
                    resendMailResult.postValue(DetailResult.Success(RESEND_WAIT_SECONDS))
                    countdown.postValue(State.CONTINUE)
                    // The wait is 60 × 1000 = 60000 ms. The delay runs in viewModelScope, so
                    // clearing the view model cancels it and FINISH is never posted.
                    kotlinx.coroutines.delay(RESEND_WAIT_SECONDS * 1000L)
                    countdown.postValue(State.FINISH)
                }
                is ApiResult.Failure -> resendMailResult.postValue(DetailResult.Failure(Failure(result.error)))
            }
        }
    }

    /**
     * Merges the fetched detail over the list entry: each non-null detail field wins, otherwise
     * the entry's value stays, and state always comes from the detail. Permission matches an enum
     * entry by name ignoring case and keeps from.permission when none matches. For example, three
     * establishments give countEstablishments 3.
     */
    private fun CollaboratorDetailData.toCollaboratorsData(from: CollaboratorsData) = from.copy(
        collaboratorId = collaboratorId ?: from.collaboratorId,
        name = name ?: from.name,
        mail = email ?: from.mail,
        countEstablishments = establishments?.size ?: from.countEstablishments,
        state = state,
        role = role ?: from.role,
        permission = Permission.entries.firstOrNull { it.name.equals(permissionsType, true) } ?: from.permission,
        establishment = establishments ?: from.establishment
    )

    companion object {
        /** Seconds before the invitation mail can be sent again. */
        const val RESEND_WAIT_SECONDS = 60
    }


    /**
     * A second resend path that reports through resendEmailEvent. With send false it posts Success
     * and makes no request; with true it posts Initial, then a NewUserAction.ResendEmail flag for
     * the outcome.
     */
    fun resendEmail(send: Boolean) {
        if (!send) {
            resendEmailEvent.postValue(LiveDataEvent(ServiceResult.Success))
            return
        }
        resendEmailEvent.postValue(LiveDataEvent(ServiceResult.Initial))

        // Copied into a local so the null check below can smart-cast it; a null email stops after
        // Initial.
        val email = this@CollaboratorDetailViewModel.email

        if (email != null) {
            viewModelScope.launch {
                val result = resendEmailRepository.getCollaboratorList(email)
                when (result) {
                    is ApiResult.Success -> {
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
