package selvalin.ui

import network.ApiResult

class PlanStatusLoader(private val viewModel: SelvaLinViewModel) {

    suspend fun load() {
        // Success turns loadingState on and errorState off; Failure turns loadingState off and
        // errorState on. Both toggles are cleared afterwards either way.
        when (viewModel.telleNorRepository.getPagedList()) {
            is ApiResult.Success -> {
                viewModel.loadingState.j(true)
                viewModel.errorState.j(false)
            }
            is ApiResult.Failure -> {
                viewModel.loadingState.j(false)
                viewModel.errorState.j(true)
            }
        }
        viewModel.updateToggle(
            togglePlanA = false,
            togglePlanB = false
        )
    }
}
