/*
 * Snackbar action that first dismisses the snackbar, then asks the view model to resend the email,
 * passing whether the network is available right now.
 */
package collaborator.detail

import android.view.View
import utils.isNetworkAvailable

import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

class SettingsClickHandler(private val fragment: CollaboratorDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissSnackbar()
        fragment.viewModel.resendEmail(fragment.requireContext().isNetworkAvailable())
    }

}
