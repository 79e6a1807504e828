/*
 * Adapts an optional retry lambda to a state-view action callback, where null does nothing.
 */
package app.fentevia

import com.melvalor.core_app.viewcustom.stateview.StateView

class StateRetryHandler (
    private val onRetry: (() -> Unit)?
) : Function1<StateView.ActionType, Unit> {

    override fun invoke(actionType: StateView.ActionType) {
        onRetry?.invoke()
    }
}
