/*
 * Click callback for the bank section that launches BankFilterLoader.load in the view model's
 * scope and collapses the sale method and brand sections.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

class BankFilterClickHandler(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = with(fragment) { viewModel }
        val scope = viewModel.viewModelScope
        val loader = BankFilterLoader(viewModel)
        // The load runs asynchronously, so the collapses below happen immediately.
        scope.launch { loader.load() }
        fragment.binding.filterSaleMethod.collapse()
        fragment.binding.filterBrand.collapse()
    }
}
