/*
 * Recomputes whether the accept button on the second registration step is enabled. It ignores its
 * argument and enables the button only when saveEnabled, deleteEnabled and editEnabled are all
 * true.
 */
package app.collaborators.ui

import databinding.FragmentNewCollaboratorStepTwoBinding
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment

class UpdateSubmitState(private val fragment: CollaboratorsRegistrationStepTwoFragment) : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        val binding = fragment.binding as FragmentNewCollaboratorStepTwoBinding
        val viewModel = fragment.viewModel
        // A null LiveData value counts as false: with save true, delete null and edit true, the
        // button is disabled.
        binding.acceptButton.isEnabled = (viewModel.saveEnabled.value ?: false) and
                (viewModel.deleteEnabled.value ?: false) and
                (viewModel.editEnabled.value ?: false)
    }
}
