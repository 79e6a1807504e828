/*
 * Hides the filter button and count when the online history tab is selected, and shows the button
 * on the other tab once filter data has loaded.
 */
package qr.filter

import app.ui2.setVisibleOrGone
import com.google.android.material.tabs.TabLayout
import com.melvalor.ecommerce_qr.paymentqr.history.FenteViaFragment
import com.dorvelor.mobile.comercios.R

class TabSelectionListener(
    private val fragment: FenteViaFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        // Tabs are matched by their displayed text, which FenteViaEventHandler sets per position;
        // the count label is not shown again here.
        if (tab?.text == fragment.getString(R.string.qr_online_history)) {
            fragment.binding.txtFilterCount.setVisibleOrGone(false)

            fragment.binding.btnFilter.setVisibleOrGone(false)
        } else if (fragment.historyViewModel.filterData != null) {
            fragment.binding.btnFilter.setVisibleOrGone(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
