/*
 * Dialog callback that leaves step one by navigating up with the fragment's nav controller,
 * ignoring the string it receives.
 */
package app.collaborators.ui

import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorRegistrationStepOneFragment
import androidx.navigation.fragment.findNavController

class StepOneResultLambda(
    private val fragment: CollaboratorRegistrationStepOneFragment
) : Function1<String, Unit> {

    override fun invoke(result: String) {
        val localFragment = fragment
        val noRole = CollaboratorRegistrationStepOneFragment.NO_ROLE
        val navController = localFragment.findNavController()
        // navigateUp returns false when there is nothing to go up to, and that result is
        // discarded.
        navController.navigateUp()
    }
}
