/*
 * Opens a given link string with openUrl through the fragment's context; requireContext throws if
 * the fragment is not attached.
 */
package selvalin.ui

import utils.openUrl
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinFragment

class SelvaLinLinkHandler(val ref: SelvaLinFragment) : Function1<String, Unit> {
    override fun invoke(link: String) {
        ref.requireContext().openUrl(link)
    }
}
