/*
 * Each implementation turns an action callback into one ready step item.
 */
package app.newuser

import features.newuser.click.ActionStepReference

interface StepFactory {
    fun createStep(action: ActionStepReference): InputItem
}
