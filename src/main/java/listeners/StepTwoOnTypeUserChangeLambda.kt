/*
 * Reacts to the user-type chips of collaborator registration step two: it logs the tap, restyles
 * both type chips, adjusts the permission chips and turns on the edit and save flags of the
 * fragment's view model. Only the operator and administrator chip ids lead to any of this.
 */
package listeners

import analytics.AnalyticsEvent
import androidx.core.view.forEach
import app.ui2.setChipEnabled
import app.ui2.styleChip
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melvalor.core_app.extensions.ChipState
import databinding.FragmentNewCollaboratorStepTwoBinding

/**
 * The user-type chips of registration step two. An operator chooses a permission (both permission
 * chips become available); an administrator has them all, so "all" is checked and the choice is
 * locked. Any type settles the type and the permission flags of the add button.
 */
class StepTwoOnTypeUserChangeLambda(
    private val fragment: CollaboratorsRegistrationStepTwoFragment,
    private val binding: FragmentNewCollaboratorStepTwoBinding
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val isOperator = checkedId == R.id.chipOperator
        val isAdministrator = checkedId == R.id.chipAdministrator
        // Any other id, such as View.NO_ID when the checked chip is cleared, returns before
        // logging or changing any state.
        if (!isOperator && !isAdministrator) return

        fragment.viewModel.logLegacyEvent(
            AnalyticsEvent.EventParams(
                "tap_action",
                mapOf(
                    "screen" to "agregar_permisos_colaborador",
                    "section" to "colaboradores",
                    "details" to if (isOperator) "colaboradores_tap_operador" else "colaboradores_tap_administrador"
                )
            ),
            null
        )
        // Both chips are restyled on every change so that the chip selected before is reset to
        // UNSELECTED.
        styleChip(binding.chipOperator, if (isOperator) ChipState.SELECTED else ChipState.UNSELECTED, fragment.requireContext())
        styleChip(binding.chipAdministrator, if (isAdministrator) ChipState.SELECTED else ChipState.UNSELECTED, fragment.requireContext())

        if (isOperator) {
            // For an operator the permission chips are only enabled; which one is checked is left
            // to the user.
            binding.chipGroupPermission.forEach { (it as Chip).setChipEnabled(true) }
        } else {
            fragment.updateChipState(binding.chipPermissionFull, true)
            fragment.updateChipState(binding.chipPermissionSale, false)
        }
        // Both flags are set to true for either type; nothing here sets them back to false.
        fragment.viewModel.editEnabled.value = true
        fragment.viewModel.saveEnabled.value = true
    }
}
