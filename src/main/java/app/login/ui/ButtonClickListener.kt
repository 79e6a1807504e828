/*
 * Click listener that reports a cancel action for its step type to the supplied callback, passing
 * no payload, whichever mode it was built with.
 */
package app.login.ui

import android.view.View
import app.newuser.StepAction
import app.newuser.StepType

class ButtonClickListener(
    private val action: (StepAction, StepType, Any?) -> Unit,
    private val type: StepType,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> action(StepAction.CANCEL, type, null)
            else -> action(StepAction.CANCEL, type, null)
        }
    }
}
