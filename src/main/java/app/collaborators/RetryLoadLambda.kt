/*
 * Reloads collaborators by asking the view model to refresh. It passes the current network
 * availability, which needs the fragment to be attached to a context.
 */
package app.collaborators

import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import utils.isNetworkAvailable

class RetryLoadLambda(private val viewModel: CollaboratorsViewModel, private val fragment: CollaboratorsListFragment) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(fragment.requireContext().isNetworkAvailable())
    }
}
