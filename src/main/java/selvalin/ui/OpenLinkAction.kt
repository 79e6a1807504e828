/*
 * Opens the given URL through openUrl on the state fragment's context; requireContext throws if
 * the fragment is detached.
 */
package selvalin.ui

import utils.openUrl
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class OpenLinkAction(private val fragment: SelvaLinStateFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.requireContext().openUrl(url)
    }
}
