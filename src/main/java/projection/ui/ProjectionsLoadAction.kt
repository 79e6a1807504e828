/*
 * No-argument callback that, when invoked, clears the session through the repository of the
 * fragment's view model.
 */
package projection.ui

import androidx.lifecycle.viewModelScope
import com.melvalor.home.di.dashboard.projections.ProjectionsFragment
import kotlinx.coroutines.launch

class ProjectionsLoadAction(
    private val fragment: ProjectionsFragment
) : () -> Unit {
    override fun invoke() {
        // Runs in the view model's scope, so the call is cancelled if the view model is cleared
        // before it finishes.
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.repository.clearSession()
        }
    }
}
