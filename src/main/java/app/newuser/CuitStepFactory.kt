/*
 * Builds the CUIT step as a single text-input item, pairing the CUIT title, description, input
 * label and hint string resources with the caller's action callback.
 */
package app.newuser

import com.dorvelor.mobile.comercios.R
import features.newuser.click.ActionStepReference

class CuitStepFactory: StepFactory {
    override fun createStep(action: ActionStepReference): InputItem {
        return InputItem.InputData(
            type = StepType.CUIT,
            title = R.string.new_user_step_cuit_title,
            description = R.string.new_user_step_cuit_description,
            inputTitle = R.string.new_user_step_cuit_enter,
            inputHint = R.string.new_user_step_cuit_hint,
            action = action
        )
    }
}
