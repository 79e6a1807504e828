/*
 * Loads establishments from the repository and, on success, stores them on the view model and
 * refreshes its filter options before rebuilding sub-headers. The fetch runs as an async child of
 * the given scope and is awaited at once, so invoke suspends until it completes. A non-Success
 * result or a null payload skips only the storing step; buildSubHeaders still runs.
 */
package app.establishment.filter

import app.domain.result.ApiResult
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FilterLoadCoroutine(
    private val viewModel: CyveRioViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val itemsFuture = scope.async { FilterItemsFetcher(viewModel)() }
        (itemsFuture.await() as? ApiResult.Success)?.let { FilterItemsApplier(viewModel)(it.data) }
        viewModel.buildSubHeaders()
    }

    private class FilterItemsFetcher(
        private val state: CyveRioViewModel
    ) {
        suspend operator fun invoke(): ApiResult<List<EstablishmentsData>> =
            state.establishmentsRepository.fetchEstablishments()
    }

    private class FilterItemsApplier(
        private val viewModel: CyveRioViewModel
    ) {
        suspend operator fun invoke(value: List<EstablishmentsData>?) {
            value?.let {
                viewModel.establishments = it
                viewModel.updateFilterOptions()
            }
        }
    }
}
