/*
 * Saves the profile through the view model when a view is clicked, passing current network
 * availability; the clicked view itself is not used.
 */
package compliance2

import utils.isNetworkAvailable
import android.view.View
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class PickerLaunchClickHandler(
    private val fragment: HumanProfileEditFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.saveProfile(fragment.requireContext().isNetworkAvailable())
    }
}
