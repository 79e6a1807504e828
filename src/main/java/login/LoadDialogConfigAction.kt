/*
 * Loads the remote important message and turns it into exactly one view model update: either
 * dialog content or the remote config ready flag.
 */
package login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LoadDialogConfigAction(private val viewModel: LoginViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val config = scope.async {
            viewModel.remoteConfigUseCase.getImportantMessage()
        }.await()

        // A null message and a message with showInformation false both end with ready set to true.
        if (config != null) {
            if (config.showInformation) {
                viewModel.viewModelScope.launch {
                    viewModel._dialogConfig.value = config
                }
            } else {
                viewModel._remoteConfigReady.value = true
            }
        } else {
            viewModel._remoteConfigReady.value = true
        }
    }
}
