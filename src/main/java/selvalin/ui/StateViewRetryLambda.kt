/*
 * Retry handler that ignores the action type and calls onFeedbackQualified with the fragment's
 * network availability, so plans reload only when a network is present.
 */
package selvalin.ui

import utils.isNetworkAvailable
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class StateViewRetryLambda(private val fragment: SelvaLinFragment) : (StateView.ActionType) -> Unit {
    override fun invoke(actionType: StateView.ActionType) {
        val isTablet = fragment.requireContext().isNetworkAvailable()
        fragment.viewModel.onFeedbackQualified(isTablet)
    }
}
