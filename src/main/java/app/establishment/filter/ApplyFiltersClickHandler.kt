/*
 * Click callback that launches SelectedFilterLoader.load in the view model's scope and collapses
 * the brand and bank filter sections.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

class ApplyFiltersClickHandler(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = with(fragment) { viewModel }
        val scope = viewModel.viewModelScope
        val lambda = SelectedFilterLoader(viewModel)
        // The load is launched, not awaited, so both sections collapse before loading finishes.
        scope.launch { lambda.load() }
        fragment.binding.filterBrand.collapse()
        fragment.binding.filterBank.collapse()
    }
}
