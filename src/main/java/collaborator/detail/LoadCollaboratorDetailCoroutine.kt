/*
 * Loads one collaborator's detail as a suspend function and stores the outcome on the view model.
 * Pending collaborators are looked up by temporalId with the pending flag set, and all others by
 * collaboratorId. On success it fills email and collaboratorState, then posts
 * GetCollaboratorDetailsSuccess to collaboratorDeleteEvent; on failure it posts CancelledScreen.
 */
package collaborator.detail

import app.state.CancelledScreen
import app.state.GetCollaboratorDetailsSuccess
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorDetailData
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorState
import com.dorvelor.mobile.comercios.domain.entity.collaboratos.CollaboratorsData
import app.domain.result.ApiResult

internal class LoadCollaboratorDetailCoroutine(
    private val viewModel: CollaboratorDetailViewModel,
    private val collaboratorsData: CollaboratorsData
) : suspend () -> Unit {
    override suspend fun invoke() {
        val collaboratorRepository = viewModel.collaboratorRepository
        // PENDING uses temporalId and every other state uses collaboratorId, matching the
        // isPending flag computed below.
        val collaboratorId = if (collaboratorsData.state == CollaboratorState.PENDING) {
            collaboratorsData.temporalId
        } else {
            collaboratorsData.collaboratorId
        }

        val isPending = collaboratorsData.state == CollaboratorState.PENDING
        val result: ApiResult<CollaboratorDetailData> =
            collaboratorRepository.getCollaboratorDetail(
                collaboratorId,
                isPending
            )

        if (result is ApiResult.Success) {
            val collaboratorDetailData: CollaboratorDetailData = result.data

            // Set before posting, so observers reacting to the success event can use email and
            // collaboratorState, and ResendCountdownTimer no longer meets an unset
            // collaboratorState.
            viewModel.email = collaboratorDetailData.email
            viewModel.collaboratorState = collaboratorDetailData.state
            viewModel.collaboratorDeleteEvent.postValue(
                LiveDataEvent(
                    GetCollaboratorDetailsSuccess(
                        collaboratorDetailData
                    )
                )
            )
        } else if (result is ApiResult.Failure) {
            viewModel.collaboratorDeleteEvent.postValue(LiveDataEvent(CancelledScreen))
        }
    }

}
