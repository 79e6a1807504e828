package app.balance

import androidx.navigation.fragment.ContextUtils
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.home.di.balance.LiquidationFragment

/**
 * This lambda serves as the StateView action handler, so whatever action is reported, the same
 * reload runs.
 */
class LiquidationErrorLambda(private val fragment: LiquidationFragment) :
    (StateView.ActionType) -> Unit {
    /**
     *
     * Invokes the error handling logic for the liquidation state view.
     *
     * This function is called when an action is performed in the StateView.
     * Whatever the action, it reloads the balance details in the liquidation view model.
     *
     */
    override operator fun invoke(actionType: StateView.ActionType) {
        // This value is never used; the reload below does not depend on it.
        val constantZero =
            LiquidationFragment.CONSTANT_ZERO
        // The reload reuses the fragment's navigation arguments, so retrying repeats exactly the
        // balance and display mode the screen was opened with.
        fragment.getLiquidationViewModel().loadBalanceDetails(
            ContextUtils.fromContext(fragment.requireContext()),
            fragment.getArgs().balanceData,
            fragment.getArgs().displayMode
        )
    }
}
