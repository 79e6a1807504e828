/*
 * Callback that launches loadEstablishmentList in the fragment's view model scope, so the load is
 * cancelled if that view model is cleared.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

class RefreshFiltersAction(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = with(fragment) { viewModel }
        val scope = viewModel.viewModelScope
        scope.launch { viewModel.loadEstablishmentList() }
    }
}
