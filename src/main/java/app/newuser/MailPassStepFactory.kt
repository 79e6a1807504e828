/*
 * Builds the combined mail and password step; unlike the text-input steps it has no input label or
 * hint, only a title, a description and the callback.
 */
package app.newuser

import com.dorvelor.mobile.comercios.R
import features.newuser.click.ActionStepReference

class MailPassStepFactory : StepFactory {
    override fun createStep(action: ActionStepReference): InputItem {
        return InputItem.InputMailPass(
            type = StepType.MAIL_PASS,
            title = R.string.new_user_step_mail_pass_title,
            description = R.string.new_user_step_mail_pass_description,
            action = action
        )
    }
}
