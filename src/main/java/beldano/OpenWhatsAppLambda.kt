/*
 * Opens a fixed WhatsApp link through the context's openUrl helper; the string argument is
 * ignored.
 */
package beldano

import utils.openUrl
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class OpenWhatsAppLambda(
    private val fragment: BeldaNoFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.requireContext().openUrl("https://wa.me/15555550100")
    }
}
