/*
 * Handles the confirm tap on the unsubscribe screen: it logs the confirm event, then starts the
 * fragment's unsubscribe request.
 */
package selvalin.ui

import app.analytics.events2.PlanAhoraEvents
import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class UnsubscribeConfirmLambda(private val fragment: GovernmentUnsubscribePlanFragment) : () -> Unit {
    override fun invoke() {
        fragment.unsubscribeViewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraBajaTapConfirm.build(),
            null
        )
        // Runs after logging, so the confirm event is recorded before the request begins.
        fragment.unsubscribe()
    }
}
