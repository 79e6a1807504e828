package app.login.ui

import android.view.View
import app.newuser.Action2
import app.newuser.StepType

/**
 * Wraps an action callback as a click listener that always reports CANCEL for the given step type.
 */
class ButtonClickListener(
    private val action: (Action2, StepType, Any?) -> Unit,
    private val type: StepType,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches are identical, so mode does not change the result.
        when (mode) {
            0 -> action(Action2.CANCEL, type, null)
            else -> action(Action2.CANCEL, type, null)
        }
    }
}
