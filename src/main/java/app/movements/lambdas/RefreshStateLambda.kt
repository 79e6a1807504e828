/*
 * Handles state view actions by refreshing movements with the fragment's current filters and
 * movements type.
 */
package app.movements.lambdas

import androidx.navigation.fragment.e0
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.home.di.movements.TransferMovementsFragment

class RefreshStateLambda(
    private val fragment: TransferMovementsFragment,
) : (StateView.ActionType) -> Unit {
    /**
     * actionType is ignored, so every state view action triggers the same refresh.
     */
    override fun invoke(actionType: StateView.ActionType) {
        fragment.getTransactionViewModel().refreshMovements(
            fragment.requireContext().e0(),
            fragment.getFilterViewModel().selectedFilters,
            fragment.movementsType
        )

    }
}
