/*
 * Shows the fragment's loading indicator on the parent fragment manager when the flag is true, and
 * hides it otherwise.
 */
package selvalin.ui

import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class NavigateOrDismissAction(
    private val fragment: SelvaLinStateFragment
) : (Boolean) -> Unit {

    override fun invoke(load: Boolean) {
        if (load) fragment.showLoading(fragment.parentFragmentManager) else fragment.hideLoading()
    }

}
