package selvalin.ui

import androidx.navigation.fragment.b_2
import com.melvalor.ecommerce_customer_service.government_plan.SelvaLinStateFragment

class OpenLinkAction(private val fragment: SelvaLinStateFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        // The URL is handed over as received, with no check on its contents.
        b_2.m0(fragment.requireContext(), url)
    }
}
