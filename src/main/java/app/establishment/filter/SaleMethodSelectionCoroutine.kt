package app.establishment.filter

import com.dorvelor.mobile.comercios.R

/**
 * Applies the chosen sale methods; choosing "Todas" selects everything instead of filtering.
 */
class SaleMethodSelectionCoroutine(
    private val viewModel: CyveRioViewModel,
    private val selectedSaleMethods: List<String>
) {
    suspend operator fun invoke() {
        val lock = viewModel.saleMethodTracker
        viewModel.selectedSaleMethods = selectedSaleMethods
        viewModel.putHeaderFlag(R.string.filter_header_sale_method, selectedSaleMethods.isEmpty())
        // With "Todas", brands and banks take the full lists (getCities and getProvinces, which
        // the brand and bank loaders read too) and every
        // establishment is selected, so applyFilters is skipped.
        if (viewModel.selectedSaleMethods.contains("Todas")) {
            viewModel.selectedBrands = viewModel.repository.getCities()
            viewModel.selectedBanks = viewModel.repository.getProvinces()
            viewModel.establishments.forEach { it.isSelected = true }
        } else {
            viewModel.applyFilters()
        }
        viewModel.buildSubHeaders()
    }
}
