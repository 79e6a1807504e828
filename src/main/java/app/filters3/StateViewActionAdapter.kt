package app.filters3

import com.melvalor.core_app.viewcustom.stateview.StateView

/**
 * Lets a plain no-argument callback serve as a StateView action; the ActionType that fired is
 * ignored.
 */
class StateViewActionAdapter(private val action: () -> Unit) : (StateView.ActionType) -> Unit {
    override fun invoke(actionType: StateView.ActionType) {
        action.invoke()
    }
}
