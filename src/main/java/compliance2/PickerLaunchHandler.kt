/*
 * Asks the view model to save the profile when invoked with no arguments, passing whether the
 * network is currently available.
 */
package compliance2

import utils.isNetworkAvailable
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class PickerLaunchHandler(
    private val fragment: HumanProfileEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.saveProfile(fragment.requireContext().isNetworkAvailable())
    }
}
