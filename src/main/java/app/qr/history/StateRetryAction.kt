/*
 * Adapts an optional callback to a state view action, ignoring the action type. A null callback
 * does nothing.
 */
package app.qr.history

import com.melvalor.core_app.viewcustom.stateview.StateView

/**
 * State retry action.
 */
class StateRetryAction(private val onRetry: (() -> Unit)?) : (StateView.ActionType) -> Unit {
    override fun invoke(type: StateView.ActionType) {
        onRetry?.invoke()
    }
}
