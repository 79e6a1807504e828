/*
 * Snackbar action handler that only dismisses the fragment's current snackbar and ignores the
 * clicked view.
 */
package collaborator.detail

import android.view.View

import com.dorvelor.mobile.comercios.features.collaborators.details.CollaboratorDetailFragment

class HideClickHandler(private val fragment: CollaboratorDetailFragment) : (View) -> Unit {
    override fun invoke(view: View) {
       fragment.dismissSnackbar()
    }
}
