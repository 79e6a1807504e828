package vallador

import com.melvalor.core_app.helper.LiveDataEvent
import zenrovio.ZenroVioAction
import km.d0_2

/**
 * Filters the cached list by a query match on any of five text fields.
 */
class SearchEstablishmentsCoroutine(val viewModel: ZenroVioEstablishmentsViewModel, val query: String) : suspend d0_2.() -> Unit {
    override suspend fun invoke(scope: d0_2) {
        val establishments = viewModel.establishments.filter {
            it.establishmentId.b(query) || it.bank.b(query) || it.brand.b(query) || it.saleMethod.b(query) || it.fantasyName.b(query)
        }
        // Carry over the selection state from the full list
        establishments.forEach { filtered ->
            val establishment = viewModel.establishments.firstOrNull { value -> value.establishmentId == filtered.establishmentId }
            // Copies isSelected onto each filtered item from its cached entry with the same id.
            establishment?.let { filtered.isSelected = it.isSelected }
        }
        viewModel.uiResponse.j(LiveDataEvent(ZenroVioAction.EstablishmentsSuccess(establishments)))
        // The full cached list goes out as the selection, not just the filtered items, so
        // selections hidden by the query are kept.
        viewModel.uiResponse.j(LiveDataEvent(ZenroVioAction.EstablishmentsSelected(viewModel.establishments)))
    }
}
