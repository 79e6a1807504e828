package collaboratorflow

import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragment
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsListFragmentDirections

/**
 * Opens the first step of a new collaborator's registration from the collaborators list (the
 * navigation that follows the "add collaborator" tap event).
 */
class AddCollaboratorAction(private val fragment: CollaboratorsListFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            CollaboratorsListFragmentDirections.toRegisterStepOne()
        )
    }
}
