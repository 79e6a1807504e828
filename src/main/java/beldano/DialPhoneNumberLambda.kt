package beldano

import androidx.navigation.fragment.b_2
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R

/**
 * Dials the number from string resources; the incoming string argument is ignored.
 */
class DialPhoneNumberLambda(
    private val fragment: BeldaNoFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        b_2.B(
            fragment.requireContext(),
            fragment.getString(R.string.paper_input_devices_address_phone_number)
        )
    }
}
