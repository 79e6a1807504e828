/*
 * Handles a tab chosen in the list. It moves the view pager to that index, shows that item, and
 * then updates the action button from its step list. Moving the pager can also fire a registered
 * PageChangeCallback, which repeats the same two updates.
 */
package compliance.ui

import app.binding.MyDataBinding
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment
import compliance.steps.StepState

class PageSelectedHandler(
    private val fragment: ComplianceDataRootFragment,
    private val tabs: List<StepState>
) : (Int) -> Unit {
    override fun invoke(tabSelected: Int) {
        (fragment.binding as MyDataBinding).viewPager.setCurrentItem(tabSelected)
        ComplianceDataRootFragment.showCurrentItem(
            fragment,
            tabSelected
        )
        ComplianceDataRootFragment.updateActionButton(fragment, tabs)
    }
}
