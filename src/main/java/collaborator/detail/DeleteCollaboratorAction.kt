package collaborator.detail

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.b_2
import app.state.InitialScreen
import app.state.SuccessScreen
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment
import kotlinx.coroutines.launch
import result.ApiResult
import ui.base.ServiceResult

internal class DeleteCollaboratorAction(private val fragment: CollaboratorDetailFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        with(fragment) {
            // The delete result is posted to deleteEvent, which the delete observer reacts to.
            val vm: CollaboratorDetailViewModel = viewModel
            val hasInternet = b_2.e0(requireContext())
            val collaboratorId = navArgs.collaboratorsData.collaboratorId

            if (hasInternet) {
                // Shows loading before the request starts; the observer hides it again when the
                // outcome arrives.
                vm.deleteEvent.j(LiveDataEvent(ServiceResult.Initial.instance))

                vm.viewModelScope.launch {
                    // The outcome is reported only as success or failure; any data returned is
                    // ignored.
                    val result = vm.collaboratorRepository.getCollaboratorPage(collaboratorId = collaboratorId)
                    when (result) {
                        is ApiResult.Success -> vm.deleteEvent.j(LiveDataEvent(SuccessScreen.instance))
                        is ApiResult.Failure -> vm.deleteEvent.j(LiveDataEvent(InitialScreen.instance))
                    }
                }
            } else {
                // Without a connection no request is made, and the screen finishes with a false
                // delete result.
                vm.deleteEvent.j(LiveDataEvent(InitialScreen.instance))
            }
        }
    }

}
