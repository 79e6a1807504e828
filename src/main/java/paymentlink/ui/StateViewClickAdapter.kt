/*
 * Wraps a no-argument callback as a StateView action handler, ignoring which action type fired.
 */
package paymentlink.ui

import com.melvalor.core_app.viewcustom.stateview.StateView

class StateViewClickAdapter(val onClick: () -> Unit) : (StateView.ActionType) -> Unit {
    override fun invoke(actionType: StateView.ActionType) {
        onClick()
    }
}
