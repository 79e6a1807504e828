/*
 * The handler does not branch on which button was pressed: every StateView.ActionType runs the
 * same action once, and a null action makes each press a no-op.
 */
package transactions

import com.melvalor.core_app.viewcustom.stateview.StateView

/**
 * What the button of an empty state does (for example, load the list again).
 */
typealias EmptyStateAction = () -> Unit

/**
 * Runs the empty state's action on any state view button; with no action the buttons do nothing.
 */
class EmptyStateActionHandler(
    private val action: EmptyStateAction?
) : (StateView.ActionType) -> Unit {

    override fun invoke(actionType: StateView.ActionType) {
        action?.invoke()
    }
}
