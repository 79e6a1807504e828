/*
 * Toggles the establishment header's filter views and count label from an active-filter count.
 */
package app.dashboard.flow

import app.ui2.setVisibleOrGone
import com.melvalor.home.di.dashboard.DashboardFragment

class HeaderObserver(private val fragment: DashboardFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // Zero shows goToFilter only; 3 shows dataFilter with label 3; negative counts hide both.
        fragment.binding.headerEstablishment.dataFilter.setVisibleOrGone(count > 0)
        fragment.binding.headerEstablishment.goToFilter.setVisibleOrGone(count == 0)
        fragment.binding.headerEstablishment.filterCount.text = count.toString()
    }
}
