/*
 * Submits the registration held in a NewUserViewModel and posts exactly one event describing the
 * outcome to eventLiveData. On success, the returned challengerId is stored back into
 * newRegisterData before anything is reported, so the event carries the updated data.
 */
package features.newuser.click

import app.domain.result.ApiResult
import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.authentication.newuser.adapter.NewUserCompletedViewModel
import app.state.NewUserAction
import app.newuser.StepType

suspend fun NewUserViewModel.submitNewUser() {
        // Null fields become empty strings, and challengerId goes out as planId.
        val result =
            repository.registerNewUser(
                cuit = newRegisterData.cuit.orEmpty(),
                email = newRegisterData.email.orEmpty(),
                password = newRegisterData.password.orEmpty(),
                planId = newRegisterData.challengerId.orEmpty(),
            )
        when (result) {
            is ApiResult.Success -> {
                // This is replaced before posting, so the NewUserSuccess event below and any later
                // reads see the server's challengerId.
                newRegisterData =
                    newRegisterData.copy(challengerId = result.data.challengerId)
                eventLiveData.postValue(
                    if (!result.data.isBlocked) {
                        LiveDataEvent(NewUserAction.NewUserSuccess(newRegisterData))
                    } else {
                        LiveDataEvent(
                            NewUserAction.NewUserFail(
                                typeError = NewUserCompletedViewModel.NewUserStateError.ACCOUNT_BLOCKED,
                                typeStep = StepType.NONE,
                            ),
                        )
                    },
                )
            }
            is ApiResult.Failure -> eventLiveData.postValue(
                when (result.error.code) {
                    // Code 403 becomes a SetError on the MAIL_PASS step with
                    // new_user_email_with_register; any other code, such as 500, posts
                    // ErrorServices.
                    403 -> LiveDataEvent(
                        NewUserAction.SetError(
                            StepType.MAIL_PASS,
                            R.string.new_user_email_with_register,
                        ),
                    )
                    else -> LiveDataEvent(ServiceResult.ErrorServices(result.error))
                },
            )
        }
    }
