/*
 * Does what BackNavigationAction does, but as a StateView action callback: any action type clears
 * the view model state and triggers back on the parent activity.
 */
package beldano

import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoActivity
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class BackNavigationStateLambda(
    private val fragment: BeldaNoFragment
) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        fragment.viewModel.state = null
        fragment.getParentActivity()?.onBackPressed()
    }
}
