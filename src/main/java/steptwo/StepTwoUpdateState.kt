/*
 * Called as an observer callback, it ANDs three view model values into acceptButton.isEnabled. The
 * cast needs fragment.binding to be a FragmentNewCollaboratorStepTwoBinding, or it throws
 * ClassCastException.
 */
package steptwo

import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import databinding.FragmentNewCollaboratorStepTwoBinding

/**
 * Follows the view model's combined flag: the add button is enabled only once the user type is
 * chosen (edit), the permission settled (save) and the establishments loaded (delete). The value
 * passed is not read; all three flags are read fresh, and one not set yet counts as false.
 */
class StepTwoUpdateState(
    private val fragment: CollaboratorsRegistrationStepTwoFragment
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // Example: save true, delete true and edit null give false, so the button stays disabled
        // until edit becomes true.
        val viewModel = fragment.viewModel
        (fragment.binding as FragmentNewCollaboratorStepTwoBinding).acceptButton.isEnabled =
            (viewModel.saveEnabled.value ?: false) &&
                (viewModel.deleteEnabled.value ?: false) &&
                (viewModel.editEnabled.value ?: false)
    }
}
