/*
 * Builds the establishment step as a single text-input item; apart from StepType.ESTABLISHMENT and
 * its own string resources, it matches the CUIT step and reuses the same input layout.
 */
package app.newuser

import com.dorvelor.mobile.comercios.R
import features.newuser.click.ActionStepReference

class EstablishmentStepFactory : StepFactory {
    override fun createStep(action: ActionStepReference): InputItem {
        return InputItem.InputData(
            type = StepType.ESTABLISHMENT,
            title = R.string.new_user_step_establishment_title,
            description = R.string.new_user_step_establishment_description,
            inputTitle = R.string.new_user_step_establishment_enter,
            inputHint = R.string.new_user_step_establishment_hint,
            action = action
        )
    }
}
