/*
 * Forwards a swiped field id to the address view model as a field action.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class AddressSwipeHandler(
        private val fragment: ShareholderAddressFragment,
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            val id = value
            // isAction is always false, so this call matches AddressSelectedHandler's for the same
            // id.
            fragment.viewModel.onFieldAction(
                id = id,
                isAction = false,
            )
        }
    }
