/*
 * Click handler for cancelling the subscription: it logs the tap-cancel analytics event through
 * the fragment's plan view model, then navigates from the state screen to the deactivation screen.
 */
package selvalin.ui

import androidx.navigation.fragment.findNavController
import app.analytics.events2.PlanAhoraEvents
import app.navigation.navigateSafe
import com.dorvelor.mobile.comercios.R
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class DeactivatePlanClickAction(
    private val fragment: SelvaLinStateFragment
) : () -> Unit {
    override fun invoke() {
        fragment.planViewModel.logGoogleAnalytics(PlanAhoraEvents.planAhoraTapCancelSubscription.build(), null)
        fragment.findNavController().navigateSafe(R.id.action_selvaLinStateFragment_to_governmentDeactivatePlanFragment)
    }
}
