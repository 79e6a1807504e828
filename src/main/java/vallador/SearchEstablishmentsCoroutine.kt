/*
 * Filters the view model's full establishment list by a search query and publishes the matches. It
 * then publishes the whole list as the selection state. It changes neither establishments nor
 * enableSave, so the list it works from stays the full list.
 */
package vallador

import com.melvalor.core_app.helper.LiveDataEvent
import zenrovio.ZenroVioAction
import kotlinx.coroutines.CoroutineScope

class SearchEstablishmentsCoroutine(val viewModel: ZenroVioEstablishmentsViewModel, val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is a case-insensitive substring match on five fields. For example, the query ban
        // keeps an establishment whose bank is Banco, even if its id, brand, sale method and name
        // don't match.
        val establishments = viewModel.establishments.filter {
            it.establishmentId.contains(query, ignoreCase = true) || it.bank.contains(query, ignoreCase = true) || it.brand.contains(query, ignoreCase = true) || it.saleMethod.contains(query, ignoreCase = true) || it.fantasyName.contains(query, ignoreCase = true)
        }
        // Carry over the selection state from the full list
        establishments.forEach { filtered ->
            val establishment = viewModel.establishments.firstOrNull { value -> value.establishmentId == filtered.establishmentId }
            establishment?.let { filtered.isSelected = it.isSelected }
        }
        // The matches go out first, then the whole list, so the selection event still covers
        // establishments the query hid.
        viewModel.uiResponse.postValue(LiveDataEvent(ZenroVioAction.EstablishmentsSuccess(establishments)))
        viewModel.uiResponse.postValue(LiveDataEvent(ZenroVioAction.EstablishmentsSelected(viewModel.establishments)))
    }
}
