package app.establishment.filter

import app.result.IWResult
import app.result.handleResult
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FilterLoadCoroutine(
    private val viewModel: MainFilterViewModel
) {
    /**
     * Loads establishments, applies them only on success, then rebuilds sub-headers whether or not
     * the fetch succeeded.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val itemsFuture = scope.async { FilterItemsFetcher(viewModel)() }
        // A null success value leaves the current establishments and filter options untouched.
        itemsFuture.await().handleResult(FilterItemsApplier(viewModel)::invoke)
        viewModel.buildSubHeaders()
    }

    private class FilterItemsFetcher(
        private val state: MainFilterViewModel
    ) {
        suspend operator fun invoke(): IWResult<List<EstablishmentsData>, Int> =
            state.establishmentsRepository.fetchEstablishments()
    }

    private class FilterItemsApplier(
        private val viewModel: MainFilterViewModel
    ) {
        /**
         * Establishments are stored before options are recomputed, since the options are derived
         * from them.
         */
        suspend operator fun invoke(value: List<EstablishmentsData>?) {
            value?.let {
                viewModel.establishments = it
                viewModel.updateFilterOptions()
            }
        }
    }
}
