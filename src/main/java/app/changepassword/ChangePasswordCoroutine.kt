/*
 * Sends the current and new password to the change-password repository and turns the outcome into
 * LiveData updates on the view model. A success posts an event, and a failure either marks the
 * current-password field or posts a generic failure event. Values are assigned with LiveData
 * setValue, so this must run on the main thread.
 */
package app.changepassword

import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.onError
import app.domain.result.onSuccess
import app.password.PasswordMatchStatus
import app.password.UpdatePasswordState

suspend fun changePasswordCoroutine(
    viewModel: ChangePasswordViewModel,
    currentPassword: String,
    newPassword: String
) {
    // A null token becomes an empty string before it is wrapped in the Success event.
    val user = viewModel.authenticationRepository.getAccessToken().orEmpty()
    viewModel.changePasswordRepository.changePassword(
        ChangePassword(
            currentPassword,
            newPassword
        )
    ).onSuccess {
        viewModel.eventsLive.value =
            LiveDataEvent(UpdatePasswordState.Success(user))
    }.onError { err ->
        when (err.errorCode.toIntOrNull()) {
            // Only a code that parses to 114 takes this branch. Non-numeric codes give null from
            // toIntOrNull and land in else.
            114 -> {
                viewModel.strengthLive.value = PasswordMatchStatus.CURRENT_PASS
            }
            else -> {
                viewModel.eventsLive.value = LiveDataEvent(UpdatePasswordState.Empty)
            }
        }
    }

}
