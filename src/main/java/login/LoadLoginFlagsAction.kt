/*
 * Reads two remote feature flags and publishes them as one Flags value, and also keeps the forgot
 * password flag in the view model field.
 */
package login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadLoginFlagsAction(private val viewModel: LoginViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val flags = scope.async {
            viewModel.remoteConfigUseCase.getFeatureFlags(listOf("forgotPassword", "mailRegistration"))
        }.await()

        // A key missing from the result counts as true.
        viewModel.showForgotPassword = flags.getOrDefault("forgotPassword", true)
        viewModel._flags.value = LoginViewModel.Flags(
            showForgotPassword = viewModel.showForgotPassword,
            showMailRegistration = flags.getOrDefault("mailRegistration", true)
        )
    }
}
