/*
 * Handles a tap on the next button, choosing the action by comparing the button's visible label
 * with the next-page string resource. With that label it either moves the pager forward or
 * navigates to settings; with any other label it asks the view model to save, passing the current
 * network availability.
 */
package compliance2

import app.navigation.navigateSafe
import utils.isNetworkAvailable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class ComplianceNextClickHandler(
    private val fragment: HumanProfileEditFragment
) : () -> Unit {
    override fun invoke() {
        if (fragment.binding.nextButton.text.toString() == fragment.getString(R.string.compliance_btn_next_page)) {
            // Positions 0 and 1 advance one page; at position 2 or beyond the flow ends by
            // navigating to settings.
            if (fragment.binding.viewPager.currentItem < 2) {
                // After this label change the next tap falls into the save branch unless the label
                // is set back to the next-page text.
                fragment.binding.nextButton.text = fragment.getString(R.string.compliance_btn_draft_saved)
                fragment.binding.viewPager.currentItem = fragment.binding.viewPager.currentItem.inc()
                fragment.binding.nextButton.isEnabled = false
            } else {
                fragment.findNavController().navigateSafe(
                    ActionOnlyNavDirections(R.id.go_to_settings)
                )
            }
        } else {
            fragment.viewModel.saveProfile(fragment.requireContext().isNetworkAvailable())
        }
    }
}
