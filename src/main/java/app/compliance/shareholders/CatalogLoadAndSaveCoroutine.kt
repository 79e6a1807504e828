/*
 * Suspends while the view model's repository fetches catalogs and stores them on the view model,
 * then stores the given shareholder and passes it, wrapped in a LiveDataEvent, to
 * shareholderEvent.
 */
package app.compliance.shareholders

import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.compliance.Shareholders

class CatalogLoadAndSaveCoroutine(private val viewModel: ShareholderAddressViewModel, private val shareholders: Shareholders) {
    suspend fun loadAndSave() {
        viewModel.catalogs = viewModel.catalogsRepository.getCatalogs()
        shareholders.also {
            viewModel.shareholder = it
            viewModel.shareholderEvent.j(LiveDataEvent(it))
        }
    }

}
