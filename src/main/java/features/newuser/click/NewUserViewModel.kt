package features.newuser.click

import analytics.AnalyticsTracker
import androidx.lifecycle.y_2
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
import network.ApiResult
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult
import util.NavigationUtils

class NewUserViewModel constructor(
    analytics: AnalyticsTracker,
    newRegisterRepository: NewRegisterRepository
): AnalyticsViewModel(analytics) {

    private val analyticsTracker: AnalyticsTracker = analytics
    private val repository: NewRegisterRepository = newRegisterRepository
    /**
     * Holds data gathered across steps and is replaced by copies, as in the bank step that stores
     * the new challengerId.
     */
    private var newRegisterData: NewRegisterData = NewRegisterData()

    /**
     * Step factories in flow order: CUIT, establishment, bank, then mail and password.
     */
    private val steps = arrayOf<StepFactory>(
        CuitStepFactory(),
        EstablishmentStepFactory(),
        BankStepFactory(),
        MailPassStepFactory(),
    )

    val eventLiveData = y_2<LiveDataEvent<ServiceResult>>()

    fun submitStep(shouldSubmit: Boolean, type: StepType) {

        // When no submission is needed, success is reported immediately and no request is made.
        if (!shouldSubmit) {
            eventLiveData.j(
                LiveDataEvent(
                    ServiceResult.Success.instance
                )
            )
            return
        }
        // Initial is emitted before any work starts, so observers can enter a loading state before
        // the result arrives.
        eventLiveData.j(
            LiveDataEvent(
                ServiceResult.Initial.instance
            )
        )

        NavigationUtils.launch(NavigationUtils.viewModelScope(this), null, {
            // Each step is chosen by its position in StepType.
            when (type.ordinal) {
                0 -> {
                    NavigationUtils.launch(
                        NavigationUtils.viewModelScope(this@NewUserViewModel), null,
                        CuitValidationCoroutine(this@NewUserViewModel, null), 3
                    )
                }

                1 -> {

                    NavigationUtils.launch(NavigationUtils.viewModelScope(this@NewUserViewModel), null, {

                        // Missing fields are sent as empty strings instead of null.
                        val result = repository.getNewRegisterBanks(
                            newRegisterData.cuit.orEmpty(),
                            newRegisterData.establishmentId.orEmpty(),
                            newRegisterData.challengerId.orEmpty(),
                        )

                        if (result is ApiResult.Success) {
                            // The challengerId from the response replaces the stored one, so the
                            // next request sends the value the server returned last.
                            newRegisterData =
                                newRegisterData.copy(challengerId = result.data.challengerId)
                            eventLiveData.j(
                                LiveDataEvent(
                                    NewUserAction.StepList(
                                        StepType.BANK,
                                        result.data.banks
                                    )
                                )
                            )
                        } else if (result is ApiResult.Failure) {
                            // A failure here is reported against the establishment step with error
                            // NONE, not against the bank step whose list was being fetched.
                            eventLiveData.j(
                                LiveDataEvent(
                                    NewUserAction.NewUserFail(
                                        NewUserCompletedViewModel.NewUserStateError.NONE,
                                        StepType.ESTABLISHMENT
                                    )
                                )
                            )
                        }
                    }, 3)

                }

                2 -> {
                    NavigationUtils.launch(
                        NavigationUtils.viewModelScope(this@NewUserViewModel), null,
                        BankValidationCoroutine(this@NewUserViewModel, null), 3
                    )
                }

                3 -> {
                    NavigationUtils.launch(
                        NavigationUtils.viewModelScope(this@NewUserViewModel), null,
                        SubmitNewUserContinuation(this@NewUserViewModel, null), 3
                    )
                }

                // Ordinal 4 only emits Confirm and makes no request.
                4 -> {
                    eventLiveData.j(
                        LiveDataEvent(NewUserAction.Confirm)
                    )
                }
            }
        }, 3)
    }

    companion object {
        /**
         * Set to zero.
         */
        const val retryLimit = 0
    }
}
