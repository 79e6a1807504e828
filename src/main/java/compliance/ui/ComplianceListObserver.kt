/*
 * Reacts to an event that carries the list of compliance steps. Null content is ignored. Otherwise
 * it hides loading, refreshes the action button, and gives the steps to the recycler adapter along
 * with a tab-selection handler. It then registers a page change callback built from the same list
 * on the view pager.
 */
package compliance.ui

import app.binding.MyDataBinding
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata.ComplianceDataRootFragment
import compliance.steps.StepState

class ComplianceListObserver(private val fragment: ComplianceDataRootFragment) :
    (LiveDataEvent<*>) -> Unit {
    override fun invoke(tab: LiveDataEvent<*>) {
        // The cast is unchecked for the element type, but content that is not a List throws
        // ClassCastException here.
        when (val tabs: List<StepState>? = tab.getContent() as List<StepState>?) {
            // Do nothing
            null -> {}

            else -> {
                fragment.hideLoading()
                ComplianceDataRootFragment.updateActionButton(fragment, tabs)
                fragment.recyclerAdapter.setData(tabs, PageSelectedHandler(fragment, tabs))
                (fragment.binding as MyDataBinding).viewPager.registerOnPageChangeCallback(
                    PageChangeCallback(fragment, tabs)
                )
            }
        }
    }
}
