/*
 * Moves the collaborators list fragment to the first collaborator registration step when it is
 * invoked as a no-argument callback. It looks up the fragment's nav controller and passes an
 * argument-free action to NavigationUtils.navigateSafely.
 */
package app.collaborators

import androidx.navigation.ActionOnlyNavDirections
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import navigation.NavigationUtils

class AddCollaboratorNavLambda(private val fragment: CollaboratorsListFragment) : () -> Unit {
    override fun invoke() {
        val controller = NavigationUtils.findNavController(fragment)
        val route = ActionOnlyNavDirections(R.id.go_to_collaboratorRegistrationStepOne)
        NavigationUtils.navigateSafely(controller, route)
    }
}
