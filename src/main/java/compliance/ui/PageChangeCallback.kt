/*
 * Keeps the action button and the displayed item in step with the view pager. On each page
 * selection it first updates the button from the step list it was built with. It then shows the
 * item at the selected position.
 */
package compliance.ui

import androidx.viewpager2.widget.ViewPager2
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment
import compliance.steps.StepState

class PageChangeCallback(
    private val fragment: ComplianceDataRootFragment, private val tabs: List<StepState>
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        ComplianceDataRootFragment.updateActionButton(fragment, tabs)
        ComplianceDataRootFragment.showCurrentItem(fragment, position)
    }
}
