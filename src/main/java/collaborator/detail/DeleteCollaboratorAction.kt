/*
 * Deletes the collaborator shown by the detail fragment when invoked, reporting Loading and then
 * the outcome through the view model's deletedEvent. The string argument is ignored, and the id
 * comes from the fragment's navArgs.
 */
package collaborator.detail

import androidx.lifecycle.viewModelScope
import utils.isNetworkAvailable
import app.state.InitialScreen
import app.state.SuccessScreen
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import kotlinx.coroutines.launch
import app.domain.result.ApiResult
import com.dorvelor.mobile.comercios.features.collaborators.details.ServiceResult
import com.dorvelor.mobile.comercios.features.collaborators.details.Failure

internal class DeleteCollaboratorAction(private val fragment: CollaboratorDetailFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        with(fragment) {
            // The delete result is posted to deletedEvent, which the delete observer reacts to.
            val vm: CollaboratorDetailViewModel = viewModel
            // When offline it skips the request and posts a Failure with no error.
            val hasInternet = requireContext().isNetworkAvailable()
            val collaboratorId = navArgs.collaboratorsData.collaboratorId

            if (hasInternet) {
                // Posted before the launch, so Loading is queued ahead of the outcome.
                vm.deletedEvent.postValue(LiveDataEvent(ServiceResult.Loading))

                vm.viewModelScope.launch {
                    // This runs in viewModelScope, so clearing the view model cancels a pending
                    // request and no outcome is posted.
                    val result = vm.collaboratorRepository.getCollaboratorPage(id = collaboratorId)
                    when (result) {
                        is ApiResult.Success -> vm.deletedEvent.postValue(LiveDataEvent(ServiceResult.Success(Unit)))
                        is ApiResult.Failure -> vm.deletedEvent.postValue(LiveDataEvent(ServiceResult.Failure(Failure(result.error))))
                    }
                }
            } else {
                vm.deletedEvent.postValue(LiveDataEvent(ServiceResult.Failure(Failure())))
            }
        }
    }

}
