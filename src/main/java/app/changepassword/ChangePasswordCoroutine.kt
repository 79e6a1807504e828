package app.changepassword

import com.melvalor.core_app.domain.entity.changePassword.ChangePassword
import com.melvalor.core_app.helper.LiveDataEvent
import model.PasswordError
import app.password.PasswordState
import result.onError
import result.onSuccess

suspend fun changePasswordCoroutine(
    viewModel: ChangePasswordViewModel,
    currentPassword: String,
    newPassword: String
) {
    // The token is fetched before the request so the success state can carry it.
    val user = viewModel.authenticationRepository.getToken()
    viewModel.changePasswordRepository.changePassword(
        ChangePassword(
            currentPassword,
            newPassword
        )
    ).onSuccess {
        viewModel.events.value =
            LiveDataEvent(PasswordState.Success(user))
    }.onError { err ->
        when (err.code) {
            114 -> {
                viewModel.strength.value = PasswordError.CURRENT_PASS
            }
            else -> {
                viewModel.events.value = LiveDataEvent(PasswordState.Empty)
            }
        }
    }

}
