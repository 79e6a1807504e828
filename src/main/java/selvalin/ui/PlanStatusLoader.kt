/*
 * Fetches the paged list from the repository and posts the loading and error flags according to
 * the result, then updates the toggle.
 */
package selvalin.ui

import app.domain.result.ApiResult

class PlanStatusLoader(private val viewModel: SelvaLinViewModel) {

    suspend fun load() {
        // postValue lets this run off the main thread; observers get the values later on the main
        // thread.
        when (viewModel.telleNorRepository.getPagedList()) {
            is ApiResult.Success -> {
                viewModel.loadingState.postValue(true)
                viewModel.errorState.postValue(false)
            }
            is ApiResult.Failure -> {
                viewModel.loadingState.postValue(false)
                viewModel.errorState.postValue(true)
            }
        }
        // Runs after either branch, with both arguments false.
        viewModel.updateToggle(false, false)
    }
}
