/*
 * Copies the ids in selectedEstablishmentIds onto each establishment's isSelected flag, then
 * refreshes filter options and rebuilds sub-headers from that state.
 */
package app.establishment.filter

import kotlinx.coroutines.CoroutineScope

class ApplySelectionLambda(

    private val viewModel: CyveRioViewModel

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.establishments.forEach {
            it.isSelected = viewModel.selectedEstablishmentIds.contains(it.idEstablishment)
        }
        viewModel.updateFilterOptions()
        viewModel.buildSubHeaders()
    }
}
