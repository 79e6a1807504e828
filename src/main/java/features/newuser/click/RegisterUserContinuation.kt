/*
 * Registers a new user from NewRegisterData through a NewUserSuccessViewModel's repository and
 * posts one event: Confirm, an account-blocked failure or a service error.
 */
package features.newuser.click

import app.domain.result.ApiResult
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.new_register.NewRegisterData
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import app.state.NewUserAction
import app.newuser.StepType

suspend fun NewUserSuccessViewModel.registerUser(newRegisterData: NewRegisterData) {
        // Null fields are sent as empty strings, and challengerId is passed as the planId.
        val result =
            newRegisterRepository.registerNewUser(
                cuit = newRegisterData.cuit.orEmpty(),
                email = newRegisterData.email.orEmpty(),
                password = newRegisterData.password.orEmpty(),
                planId = newRegisterData.challengerId.orEmpty(),
            )
        // Any Failure is posted as ErrorServices with the repository's error; no error code gets
        // special handling.
        when (result) {
            is ApiResult.Success -> events.postValue(
                if (!result.data.isBlocked) {
                    LiveDataEvent(NewUserAction.Confirm)
                } else {
                    LiveDataEvent(
                        NewUserAction.NewUserFail(
                            typeError = NewUserCompletedViewModel.NewUserStateError.ACCOUNT_BLOCKED,
                            typeStep = StepType.NONE,
                        ),
                    )
                },
            )
            is ApiResult.Failure -> events.postValue(
                LiveDataEvent(ServiceResult.ErrorServices(result.error)),
            )
        }
    }
