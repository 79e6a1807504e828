/*
 * Opens the dialer with the phone number from a string resource, ignoring the incoming string;
 * ACTION_DIAL only fills in the number, so the user still places the call.
 */
package beldano

import android.content.Intent
import android.net.Uri
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment
import com.dorvelor.mobile.comercios.R

class DialPhoneNumberLambda(
    private val fragment: BeldaNoFragment
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.paper_input_devices_address_phone_number)))
        )
    }
}
