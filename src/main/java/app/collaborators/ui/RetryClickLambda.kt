/*
 * Snackbar retry handler. It ignores the clicked view, hides the current snackbar, then calls
 * saveCollaborator again.
 */
package app.collaborators.ui

import android.view.View
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

class RetryClickLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.dismissSnackbar()
        fragment.saveCollaborator()
    }
}
