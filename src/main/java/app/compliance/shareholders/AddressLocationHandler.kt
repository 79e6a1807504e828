/*
 * Passes a tapped field id to the address view model, together with the Boolean that b_2.e0
 * returns for the fragment's context.
 */
package app.compliance.shareholders

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class AddressLocationHandler(
        private val fragment: ShareholderAddressFragment,
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            val id = value
            // The flag is read from the current context on each call, not when the handler is
            // built, and requireContext throws if the fragment is detached.
            fragment.viewModel.onFieldAction(
                id = id,
                isAction = b_2.e0(fragment.requireContext()),
            )
        }
    }
