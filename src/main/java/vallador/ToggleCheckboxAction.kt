package vallador

import com.melvalor.ecommerce_financial.establishments.ZenroVioEstablishmentDialog
import com.dorvelor.mobile.comercios.R

/**
 * Action that toggles the checkbox state and updates the icon and button enabled state to match.
 */
class ToggleCheckboxAction(
    private val dialog: ZenroVioEstablishmentDialog
) : () -> Unit {
    override fun invoke() {
        // The new state is computed from the current one before writing, so the icon and the
        // button below always follow the value just set.
        // The box is a check box: the tap has already toggled it before this runs.
        val newState = dialog.binding.cZenroVioTermsConditions.isChecked
        dialog.binding.cZenroVioTermsConditions.isChecked = newState
        // The check icon is a compound drawable, so it is swapped to match the new state.
        val iconRes = if (newState) R.drawable.ic_check_selected else R.drawable.ic_check_unselected
        dialog.binding.cZenroVioTermsConditions.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        // Confirm is enabled only while the terms box is checked.
        dialog.binding.btnSend.isEnabled = newState
    }
}
