/*
 * Calls the fragment's unsubscribe again; UnsubscribeErrorLambda installs it as the snackbar's
 * try-again action.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class GovernmentUnsubscribeBackHandler(private val fragment: GovernmentUnsubscribePlanFragment) : () -> Unit {
    override fun invoke() {
        fragment.unsubscribe()
    }
}
