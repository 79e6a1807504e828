/*
 * On a page selection, moves the fragment's pager to that position, then asks the view model to
 * refresh section states for it.
 */
package compliance2

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.edit.HumanProfileEditFragment

class PageSelectedHandler(
    private val fragment: HumanProfileEditFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.viewPager.currentItem = position
        fragment.viewModel.refreshSectionStates(position)
    }
}
