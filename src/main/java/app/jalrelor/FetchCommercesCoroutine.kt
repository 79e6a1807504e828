/*
 * Loads the user's commerces and publishes one event into the view model's result. A single
 * commerce is saved and auto-selected unless the dialog must always show. Otherwise the list goes
 * out with the currently selected CUIT. Any fetch error ends the flow with Finished.
 */
package app.jalrelor

import com.melvalor.core_app.features.renlarel.RenlaRelViewModel
import com.melvalor.core_app.helper.LiveDataEvent
import hd.onError
import hd.onSuccess

suspend fun fetchCommercesCoroutine(viewModel: RenlaRelViewModel, alwaysShowDialog: Boolean) {
    viewModel.commerceRepository.fetchCommerces()
        .onSuccess { commerceList ->

            viewModel.result.value = if(commerceList != null && commerceList.size == 1 &&
                !alwaysShowDialog) {
                /**
                 * Guardamos el comercio seleccionado.
                 */
                viewModel.authenticationRepository.saveCommerce(commerceList.first())

                // Example: a list of one with alwaysShowDialog false saves that commerce and emits
                // AutoSelected. The same list with alwaysShowDialog true emits Commerces of size
                // one instead.
                LiveDataEvent(
                    CommerceEvent.AutoSelected
                )
            } else {

                // A null list becomes an empty Commerces list, so the dialog opens with no rows
                // instead of failing.
                LiveDataEvent(
                    CommerceEvent.Commerces(
                        commerces = commerceList ?: listOf(),
                        selectedCuit = viewModel.authenticationRepository.selectedCuit
                    )
                )
            }
        }

        .onError {
            /**
             * Finalizamos el flujo cuando ocurre un error.
             */
            viewModel.result.value = LiveDataEvent(CommerceEvent.Finished)
        }
}
