package callbacks

import app.dispatch.CallbackHandler
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import com.google.android.material.chip.ChipGroup
import databinding.FragmentNewCollaboratorStepTwoBinding

/**
 * The permission chips' listener of registration step two: the chip branch of [CallbackHandler]
 * (logs the tap, restyles the group and marks a permission as chosen).
 */
fun StepTwoOnPermissionChangeLambda(
    fragment: CollaboratorsRegistrationStepTwoFragment,
    binding: FragmentNewCollaboratorStepTwoBinding
): ChipGroup.OnCheckedChangeListener = CallbackHandler(PERMISSION_CHIPS, fragment, binding)

/** CallbackHandler's chip callback does not read the kind; 5 is the kind no other callback uses. */
private const val PERMISSION_CHIPS = 5
