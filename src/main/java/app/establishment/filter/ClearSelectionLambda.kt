/*
 * Resets the view model's selection state by unchecking every establishment and emptying the
 * sale-method, brand and bank choices and header flags, then rebuilds sub-headers.
 */
package app.establishment.filter

import kotlinx.coroutines.CoroutineScope

class ClearSelectionLambda(

    private val viewModel: CyveRioViewModel

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.establishments.forEach { it.isSelected = false }
        viewModel.selectedSaleMethods = emptyList()
        viewModel.selectedBrands = emptyList()
        viewModel.selectedBanks = emptyList()
        viewModel.headerFlags.clear()
        viewModel.buildSubHeaders()
    }
}
