/*
 * Handles the cancel tap on the unsubscribe screen: it logs the cancel event, then sends a back
 * press to the host activity.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment
import app.analytics.events2.PlanAhoraEvents

class UnsubscribeBackLambda(private val fragment: GovernmentUnsubscribePlanFragment) : () -> Unit {
    override fun invoke() {
        fragment.unsubscribeViewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraBajaTapCancel.build(),
            null
        )
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().onBackPressed()
    }
}
