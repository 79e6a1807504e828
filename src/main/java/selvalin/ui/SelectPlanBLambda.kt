/*
 * Handles a tap on plan B: it logs the subscribe event for plan B, then opens the form labelled
 * "Plan B" with the view model's second terms link.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment.Companion.navigateToForm
import app.analytics.events2.PlanAhoraEvents
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class SelectPlanBLambda(private val fragment: SelvaLinFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraTapSubscribePlanB.build(),
            null
        )
        // Mirrors SelectPlanALambda, except for the event, the label and the terms link, which
        // here is secondTermsLink.
        fragment.navigateToForm(
            "Plan B",
            fragment.viewModel.secondTermsLink
        )
    }
}
