/*
 * StateView action that reports the feedback qualification to the view model, passing whether the
 * network is currently available.
 */
package selvalin.ui

import utils.isNetworkAvailable
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class PlanNavigationLambda(private val fragment: SelvaLinFragment) : (StateView.ActionType) -> Unit {
    override fun invoke(it: StateView.ActionType) {
        // requireContext throws if the fragment is detached when the action fires.
        fragment.viewModel.onFeedbackQualified(fragment.requireContext().isNetworkAvailable())
    }
}
