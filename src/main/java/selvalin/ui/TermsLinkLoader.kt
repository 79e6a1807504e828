/*
 * Fetches the terms links from the remote config use case and posts the "link" entry to the form
 * view model's selectedPlans.
 */
package selvalin.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class TermsLinkLoader(
    private val scope: CoroutineScope,
    private val viewModel: SelvaLinFormViewModel
) {

    suspend fun load() {
        val deferred = scope.async {
            viewModel.remoteConfigUseCase.getTermsAndConditionsLinks()
        }
        // The "link" value, or the fallback constant when that key is absent, is cast to String?;
        // a null map posts null.
        viewModel.selectedPlans.postValue(
            deferred.await()?.getOrDefault("link", PROVISORY_TERMS_AND_CONDITIONS_LINK) as String?
        )
    }

    companion object {
        private const val PROVISORY_TERMS_AND_CONDITIONS_LINK = "https://merchant.example/planes-ahora-terminos-condiciones"
    }
}
