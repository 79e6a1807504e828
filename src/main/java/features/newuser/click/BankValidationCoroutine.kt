/*
 * Sends the stored CUIT, establishment id, bank code and challenger id to the bank-registration
 * call, with each null sent as an empty string. The reply becomes one event on eventLiveData:
 * Confirm when the account is enabled, an ACCOUNT_ERROR failure with step NONE when it is not, and
 * a failure pointing back to the BANK step on any error.
 */
package features.newuser.click

import app.state.NewUserAction
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import app.newuser.StepType as InputTypeStep
import app.domain.result.ApiResult

suspend fun NewUserViewModel.validateBank() {
    val result = with(newRegisterData) {
        repository.setNewRegisterBank(
            cuit.orEmpty(), establishmentId.orEmpty(), bank?.bankCode.orEmpty(), challengerId.orEmpty())
    }
    when (result) {
        is ApiResult.Success -> {
            // The returned challenger id replaces the stored one before the event is posted,
            // whether the account is enabled or not.
            newRegisterData = newRegisterData.copy(challengerId = result.data.challengerId)
            eventLiveData.value = if (result.data.isEnabled) {
                LiveDataEvent(NewUserAction.Confirm)
            } else {
                LiveDataEvent(
                    NewUserAction.NewUserFail(
                        NewUserCompletedViewModel.NewUserStateError.ACCOUNT_ERROR,
                        InputTypeStep.NONE
                    )
                )
            }
        }
        is ApiResult.Failure -> eventLiveData.value = LiveDataEvent(
            NewUserAction.NewUserFail(
                NewUserCompletedViewModel.NewUserStateError.NONE,
                InputTypeStep.BANK
            )
        )
    }
}
