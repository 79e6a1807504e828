/*
 * Submits the shareholder edit form through the view model, passing whether the device has network
 * at the moment of the call.
 */
package app.compliance.shareholders

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.shareholders.ShareholderEditFragment
import utils.isNetworkAvailable

class ShareholderEditNavigationAction(
    private val fragment: ShareholderEditFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this must only run while it
        // is.
        fragment.viewModel
            .submit(fragment.requireContext().isNetworkAvailable())
    }
}
