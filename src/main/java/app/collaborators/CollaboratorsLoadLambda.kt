/*
 * Fetches establishments through the view model's repository and, on success, sets a one-shot
 * LiveData event carrying an ArrayList copy of the data. Setting value directly means this must
 * run on the main thread.
 */
package app.collaborators

import app.domain.result.ApiResult
import app.state.CollaboratorListState
import com.melvalor.core_app.helper.LiveDataEvent

class CollaboratorsLoadLambda(private val viewModel: CollaboratorsViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.establishmentsRepository.fetchEstablishments()) {
            is ApiResult.Success -> {
                viewModel.detailEvent.value = LiveDataEvent(CollaboratorListState.CollaboratorAllEstablishments(ArrayList(result.data)))
            }
            is ApiResult.Failure -> {
            }
        }
    }
}
