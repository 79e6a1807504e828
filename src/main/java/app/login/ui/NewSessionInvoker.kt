/*
 * Wraps a step callback as a no-argument function that always sends NEW_SESSION for its item with
 * no payload.
 */
package app.login.ui

import app.newuser.StepAction
import app.newuser.StepType

class NewSessionInvoker(
    val function: (StepAction, StepType, Any?) -> Unit,
    val item: StepType
) : () -> Unit {
    override fun invoke() {
        function(
            StepAction.NEW_SESSION,
            item,
            null)
    }
}
