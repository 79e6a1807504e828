/*
 * Retries the address submission with the Boolean that b_2.e0 returns for the fragment's current
 * context.
 */
package app.compliance.shareholders

import androidx.navigation.fragment.b_2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class AddressRetryAction (
        private val fragment: ShareholderAddressFragment,
        ) : () -> Unit {
        /**
         * The flag is read again on every retry, and requireContext throws if the fragment is not
         * attached.
         */
        override fun invoke() =
            fragment.viewModel.submit(
                isEnableLocation = b_2.e0(fragment.requireContext()),
            )
    }
