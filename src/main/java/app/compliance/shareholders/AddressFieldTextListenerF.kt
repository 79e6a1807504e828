/*
 * Forwards each text change from the apartment input to the fragment's view model, tagged with
 * that input's view id so the view model can tell which field changed.
 */
package app.compliance.shareholders

import app.binding.ShareholderAddressBinding
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderAddressFragment

class AddressFieldTextListenerF(
    private val fragment: ShareholderAddressFragment,
    private val binding: ShareholderAddressBinding
) : (String) -> Unit {
    override fun invoke(data: String) {
        fragment.viewModel
            .onFieldTextChanged(binding.apartmentInput.id, data)
    }
}
