/*
 * Handles a tap on plan A: it logs the subscribe event for plan A, then opens the form labelled
 * "Plan A" with the view model's first terms link.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment.Companion.navigateToForm
import app.analytics.events2.PlanAhoraEvents
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class SelectPlanALambda(private val fragment: SelvaLinFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            PlanAhoraEvents.planAhoraTapSubscribePlanA.build(),
            null
        )
        // Analytics is logged before navigating, so the event is recorded even if navigation
        // fails.
        fragment.navigateToForm(
            "Plan A",
            fragment.viewModel.firstTermsLink
        )
    }
}
