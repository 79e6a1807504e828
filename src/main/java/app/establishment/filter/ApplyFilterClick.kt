/*
 * Click callback, passed where a no-argument lambda is expected, that applies the filter selection
 * and then calls i on the fragment's nav controller.
 */
package app.establishment.filter

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.melvalor.core_app.features.establishment.mainfilter.MainFilterEstablishmentFragment
import kotlinx.coroutines.launch

class ApplyFilterClick(private val fragment: MainFilterEstablishmentFragment) : (() -> Unit) {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { viewModel.applySelection() }
        // Runs as soon as launch returns, without waiting for applySelection to finish.
        fragment.findNavController().i()
    }
}
