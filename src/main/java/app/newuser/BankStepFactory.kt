/*
 * Builds the bank step as a list item bound to the given action; its choices start empty, and
 * items, being a var, can be assigned later.
 */
package app.newuser

import com.dorvelor.mobile.comercios.R
import features.newuser.click.ActionStepReference

class BankStepFactory : StepFactory {
    override fun createStep(action: ActionStepReference): InputItem {
        return InputItem.InputList(
            type = StepType.BANK,
            title = R.string.new_user_step_bank_title,
            description = R.string.new_user_step_bank_description,
            items = emptyList(),
            action = action
        )
    }
}
