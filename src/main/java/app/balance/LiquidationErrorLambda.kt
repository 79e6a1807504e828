package app.balance

import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.home.di.balance.LiquidationFragment
import utils.isNetworkAvailable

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
        // The reload reuses the fragment's navigation arguments, so retrying repeats exactly the
        // balance and period the screen was opened with.
        fragment.liquidationViewModel.loadBalanceDetails(
            fragment.requireContext().isNetworkAvailable(),
            fragment.args.balance,
            fragment.args.liquidationContent,
            fragment.args.filterType
        )
    }
}
