/*
 * Stores the chosen banks on the view model, sets the bank header flag from whether that list is
 * empty, then reapplies filters and rebuilds sub-headers, in that order.
 */
package app.establishment.filter

import com.dorvelor.mobile.comercios.R

class BankSelectionCoroutine(
    private val viewModel: CyveRioViewModel,
    private val selectedBanks: List<String>
) {
    suspend operator fun invoke() {
        val lock = viewModel.bankTracker
        viewModel.selectedBanks = selectedBanks
        viewModel.putHeaderFlag(R.string.filter_header_bank, selectedBanks.isEmpty())
        viewModel.applyFilters()
        viewModel.buildSubHeaders()
    }
}
