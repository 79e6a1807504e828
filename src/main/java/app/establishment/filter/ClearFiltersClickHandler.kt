/*
 * Click callback that hides the clear button and then launches ClearSelectionLambda in the view
 * model's scope.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import app.ui2.hideView
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterFragment
import kotlinx.coroutines.launch

class ClearFiltersClickHandler(private val fragment: MainFilterFragment) : () -> Unit {
    override fun invoke() {
        val b = fragment.binding.btnClear
        b.hideView()
        val viewModel = with(fragment) { viewModel }
        val scope = viewModel.viewModelScope
        val lambda = ClearSelectionLambda(viewModel)
        // Here this is the launched coroutine's own CoroutineScope, not the handler, so work
        // started from it is cancelled with the view model.
        scope.launch { lambda(this) }
    }
}
