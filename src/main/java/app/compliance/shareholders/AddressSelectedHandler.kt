/*
 * Forwards a selected field id to the address view model as a field action.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class AddressSelectedHandler(
        private val fragment: ShareholderAddressFragment,
    ) : (Int) -> Unit {
        override fun invoke(value: Int) {
            val id = value
            // AddressLocationHandler reads isAction from the context, but this handler always
            // passes false.
            fragment.viewModel.onFieldAction(
                id = id,
                isAction = false,
            )
        }
    }
