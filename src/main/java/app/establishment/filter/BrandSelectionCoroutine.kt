/*
 * Stores the chosen brands on the view model, sets the brand header flag from whether that list is
 * empty, then reapplies filters and rebuilds sub-headers, in that order.
 */
package app.establishment.filter

import com.dorvelor.mobile.comercios.R

class BrandSelectionCoroutine(
    private val viewModel: CyveRioViewModel,
    private val selectedBrands: List<String>
) {
    suspend operator fun invoke() {
        val lock = viewModel.brandTracker
        viewModel.selectedBrands = selectedBrands
        viewModel.putHeaderFlag(R.string.filter_header_brand, selectedBrands.isEmpty())
        viewModel.applyFilters()
        viewModel.buildSubHeaders()
    }
}
