/*
 * Click handler that dismisses the snackbar, hides the progress view and asks the view model to
 * refresh. It tells the view model whether a network connection is available.
 */
package app.collaborators

import android.view.View
import app.ui2.hideView
import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment

class ReloadProgressLambda(private val fragment: CollaboratorsListFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.dismissSnackbar()
        fragment.binding.progress.hideView()
        fragment.viewModel.refresh(fragment.requireContext().isNetworkAvailable())
    }
}
