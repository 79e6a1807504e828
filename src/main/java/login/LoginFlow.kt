/*
 * Runs one credential login through the view model's authentication repository and posts exactly
 * one UI event with the outcome. Success reports whether this was the first attempt. Each failure
 * is mapped to a login action from its HTTP status, and for 403 also from its numeric error code.
 */
package login

import ui.base.ServiceResult
import com.melvalor.core_app.helper.LiveDataEvent
import app.domain.result.onFailure
import app.domain.result.onSuccess
import app.state.LoginAction as LoginViewAction

class LoginFlow(
    private val viewModel: LoginViewModel,
    private val username: String,
    private val password: String,
    private val isFirstAttempt: Boolean
) {
    suspend fun execute() {
        viewModel.authenticationRepository.loginWithCredentials(username, password)
            .onSuccess {
                viewModel._uiEvent.postValue(
                    LiveDataEvent(LoginViewAction.LoginEmailSuccessful(isFirstAttempt))
                )
            }
            .onFailure { error ->
                val action = when (error.statusCode) {
                    // A 401 retries only on the first attempt; any later 401 becomes Dismiss.
                    401 -> LoginViewAction.Retry.takeIf { isFirstAttempt } ?: LoginViewAction.Dismiss
                    // An errorCode that is not numeric gives null and falls to Back, as does any
                    // unlisted code.
                    403 -> when (error.errorCode.toIntOrNull()) {
                        109 -> LoginViewAction.Logout
                        120 -> LoginViewAction.Reload
                        122 -> LoginViewAction.Refresh
                        else -> LoginViewAction.Back
                    }
                    409 -> LoginViewAction.Cancel
                    else -> ServiceResult.ErrorServices(error)
                }
                // Statuses without a mapping reach the UI as ServiceResult.ErrorServices carrying
                // the original error.
                viewModel._uiEvent.postValue(LiveDataEvent(action))
            }
    }
}
