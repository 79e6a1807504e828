package beldano

import androidx.navigation.fragment.b_2
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

/**
 * Opens a fixed chat link; the string argument is unused.
 */
class OpenWhatsAppLambda(
    private val fragment: BeldaNoFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        b_2.m0(
            fragment.requireContext(),
            "https://wa.me/15555550100"
        )
    }
}
