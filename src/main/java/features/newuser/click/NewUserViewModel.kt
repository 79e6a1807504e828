/*
 * Drives a multi-step new-user registration. submitStep posts a LiveDataEvent to eventLiveData
 * and, for a submitted step, picks the work by the StepType ordinal: it runs a validation or
 * submission routine, fetches banks from the repository, or posts a confirm action.
 * newRegisterData carries state between steps; for example, the challengerId returned by the banks
 * call is sent on later calls.
 */
package features.newuser.click

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.data.remote.NewRegisterRepository
import app.newuser.BankStepFactory
import app.newuser.CuitStepFactory
import app.newuser.EstablishmentStepFactory
import app.newuser.MailPassStepFactory
import app.newuser.StepFactory
import app.newuser.StepType
import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterData
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import app.domain.result.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NewUserViewModel constructor(
    analytics: AnalyticsTracker,
    newRegisterRepository: NewRegisterRepository
): AnalyticsViewModel(analytics) {

    private val analyticsTracker: AnalyticsTracker = analytics
    internal val repository: NewRegisterRepository = newRegisterRepository
    /**
     * Starts empty, so the orEmpty calls below send "" for any field that is not yet set.
     */
    internal var newRegisterData: NewRegisterData = NewRegisterData()

    internal val steps = arrayOf<StepFactory>(
        CuitStepFactory(),
        EstablishmentStepFactory(),
        BankStepFactory(),
        MailPassStepFactory(),
    )

    /**
     * postValue dispatches on the main thread, and if several posts land before that dispatch,
     * observers receive only the last one.
     */
    val eventLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()

    fun submitStep(shouldSubmit: Boolean, type: StepType) {

        // When no submit is requested, Success is reported at once and no step logic or network
        // call runs.
        if (!shouldSubmit) {
            eventLiveData.postValue(
                LiveDataEvent(
                    ServiceResult.Success
                )
            )
            return
        }
        // Initial is posted before the coroutine starts, so it precedes any step result.
        eventLiveData.postValue(
            LiveDataEvent(
                ServiceResult.Initial
            )
        )

        // The outer launch only dispatches. Each branch launches again in viewModelScope, so its
        // work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Each step is chosen by its position in StepType.
            when (type.ordinal) {
                // The branches follow StepType's declaration order, so reordering that enum
                // changes which branch runs. An ordinal above 4 posts nothing after Initial.
                0 -> {
                    viewModelScope.launch {
                        validateCuit()
                    }
                }

                1 -> {

                    viewModelScope.launch {

                        // Sends the cuit, establishmentId and challengerId collected so far, each
                        // as "" if null.
                        val result = repository.getNewRegisterBanks(
                            newRegisterData.cuit.orEmpty(),
                            newRegisterData.establishmentId.orEmpty(),
                            newRegisterData.challengerId.orEmpty(),
                        )

                        if (result is ApiResult.Success) {
                            // copy keeps every other field and replaces only challengerId with the
                            // value the server returned.
                            newRegisterData =
                                newRegisterData.copy(challengerId = result.data.challengerId)
                            eventLiveData.postValue(
                                LiveDataEvent(
                                    NewUserAction.StepList(
                                        StepType.BANK,
                                        result.data.banks
                                    )
                                )
                            )
                        } else if (result is ApiResult.Failure) {
                            // On failure, reports NONE as the error and ESTABLISHMENT as the step.
                            // A result that is neither Success nor Failure posts nothing.
                            eventLiveData.postValue(
                                LiveDataEvent(
                                    NewUserAction.NewUserFail(
                                        NewUserCompletedViewModel.NewUserStateError.NONE,
                                        StepType.ESTABLISHMENT
                                    )
                                )
                            )
                        }
                    }

                }

                2 -> {
                    viewModelScope.launch {
                        validateBank()
                    }
                }

                3 -> {
                    viewModelScope.launch {
                        submitNewUser()
                    }
                }

                // The last ordinal makes no repository call and only asks observers to confirm.
                4 -> {
                    eventLiveData.postValue(
                        LiveDataEvent(NewUserAction.Confirm)
                    )
                }
            }
        }
    }

    companion object {
        const val retryLimit = 0
    }
}
