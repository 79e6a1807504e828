/*
 * Brand selection callback that shows the clear button and launches BrandSelectionCoroutine with
 * the chosen brands in the view model's scope.
 */
package app.establishment.filter

import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import androidx.lifecycle.viewModelScope
import app.ui2.showView
import kotlinx.coroutines.launch

class SelectionChangedHandler(private val fragment: MainFilterFragment) : (List<String>) -> Unit {
    override fun invoke(brands: List<String>) {
        fragment.binding.btnClear.showView()
        val viewModel = with(fragment) { viewModel }
        val scope = viewModel.viewModelScope
        val lambda = BrandSelectionCoroutine(viewModel, brands)
        // The button is shown before the selection is applied.
        scope.launch { lambda() }
    }
}
