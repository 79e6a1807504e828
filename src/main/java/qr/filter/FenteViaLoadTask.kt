/*
 * Wraps a single view-model call, so the history is reloaded by calling load, which delegates to
 * loadFilters.
 */
package qr.filter

/**
 * Reloads the QR history: the filter data is fetched again and its result reaches the history
 * host through resultEvents.
 */
class FenteViaLoadTask(
    private val viewModel: WeldaNiaViewModel
) {
    fun load() {
        viewModel.loadFilters()
    }
}
