/*
 * Checks the stored CUIT with the repository, sending null as an empty string, and posts one
 * event. On success it saves the returned challenger id and posts Confirm. A 403 with error code
 * 114 or 115 gets a step-specific message, and any other 403 gets a generic service error. Every
 * other status becomes a failure on the CUIT step.
 */
package features.newuser.click

import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import app.newuser.StepType as InputTypeStep
import app.domain.result.ApiResult
import ui.base.ServiceResult

suspend fun NewUserViewModel.validateCuit() {
    val step = InputTypeStep.CUIT

    when (val cuitDataResult = repository.getNewRegisterCuit(newRegisterData.cuit.orEmpty())) {
        is ApiResult.Success -> {
            newRegisterData = newRegisterData.copy(
                challengerId = cuitDataResult.data.challengerId
            )
            eventLiveData.value = LiveDataEvent(NewUserAction.Confirm)
        }
        is ApiResult.Failure -> {
            when (cuitDataResult.error.statusCode) {
                403 -> {
                    // errorCode is a string, and a non-numeric value parses to null and falls to
                    // the generic branch: "114" picks the e-mail message, while "abc" yields
                    // ErrorServices.
                    when (cuitDataResult.error.errorCode.toIntOrNull()) {
                        114 -> NewUserAction.SetError(
                            step,
                            R.string.new_user_cuit_with_access_Email
                        )
                        115 -> NewUserAction.SetError(
                            step,
                            R.string.new_user_cuit_with_access_portal
                        )
                        else -> ServiceResult.ErrorServices(cuitDataResult.error)
                    }.let {
                        // The branches produce either a NewUserAction or a ServiceResult, and
                        // either one is wrapped in the same LiveDataEvent.
                        eventLiveData.value = LiveDataEvent(it)
                    }
                }
                else -> eventLiveData.value = LiveDataEvent(
                    NewUserAction.NewUserFail(
                        NewUserCompletedViewModel.NewUserStateError.NONE,
                        step
                    )
                )
            }
        }
    }
}
