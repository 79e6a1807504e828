/*
 * Observer that shows the fragment's loading indicator while the observed flag is true and hides
 * it otherwise.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.GovernmentUnsubscribePlanFragment

class UnsubscribeResultLambda(private val fragment: GovernmentUnsubscribePlanFragment) : (Any?) -> Unit {
    override fun invoke(loading: Any?) {
        // Null or non-Boolean values throw; the loader is shown through the parent fragment
        // manager.
        if (loading as Boolean) {
            fragment.showLoading(fragment.parentFragmentManager)
        } else {
            fragment.hideLoading()
        }
    }
}
