/*
 * Loads startup data after login, records the login time and posts the next-screen event. Features
 * and establishments are fetched in two concurrent coroutines: remotely when the email matches the
 * stored user id, and locally otherwise. Both fetches finish before the timestamp is saved. Only
 * an operator menu configuration triggers a user-services lookup; every other configuration
 * navigates at once.
 */
package login

import com.melvalor.core_app.helper.LiveDataEvent
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import app.domain.result.onFailure
import app.domain.result.onSuccess
import app.rolemenu.OperatorMenuConfig
import app.state.LoginAction as LoginViewAction

class LoginStartupLoader(
    private val email: String,
    private val viewModel: LoginViewModel
) {
    /**
     * As an extension on CoroutineScope, the two async fetches are started in the caller's scope
     * and run concurrently.
     */
    suspend fun CoroutineScope.load() {
        when (email) {
            viewModel.authenticationRepository.getUserId() -> {
                val qualificationsDeferred =
                    async { viewModel.qualificationRepository.getFeatureAvailability() }
                val establishmentsDeferred =
                    async { viewModel.establishmentsRepository.fetchEstablishments() }
                joinAll(qualificationsDeferred, establishmentsDeferred)
            }
            else -> {
                val qualificationsDeferred =
                    async { viewModel.qualificationRepository.getFeatures() }
                val establishmentsDeferred =
                    async { viewModel.establishmentsRepository.fetchLocalEstablishments() }
                // Only the local branch resets the selected main filter, to 0, before waiting for
                // both fetches.
                viewModel.mainFilterRepository.setSelectedFilter(0)
                joinAll(qualificationsDeferred, establishmentsDeferred)
            }
        }
        joinAll()

        viewModel.preferences.saveLastLogin(Calendar.getInstance().time.time)

        if (viewModel.rolUserFactory.getMenuConfig() !is OperatorMenuConfig) {
            viewModel._uiEvent.postValue(LiveDataEvent(LoginViewAction.GoToNextScreen()))
            return
        }

        // If the lookup fails, the flag is true only for a 404 and false for any other status.
        viewModel.authenticationRepository.fetchUserServices()
            .onSuccess { services ->
                if (services != null) {
                    // True when any service has code FREE and a true status. A null list posts no
                    // event at all.
                    val hasActiveFreePlan =
                        services.find { it.serviceCode == "FREE" && it.status } != null
                    // The flag is inverted, so users with no active FREE service get true.
                    viewModel._uiEvent.postValue(
                        LiveDataEvent(LoginViewAction.GoToNextScreen(!hasActiveFreePlan))
                    )
                }
            }
            .onFailure { error ->
                viewModel._uiEvent.postValue(
                    LiveDataEvent(LoginViewAction.GoToNextScreen(error.statusCode == 404))
                )
            }
    }
}
