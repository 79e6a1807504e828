/*
 * Handles a click in one of two modes chosen by type. A type of 0 logs the terminal-selection tap,
 * disables the contact button and loads devices. Any other value logs the roll confirmation and
 * loads supplies.
 */
package beldano

import android.view.View
import app.analytics.events2.InsumoPapelEvents
import utils.isNetworkAvailable
import com.melvalor.ecommerce_customer_service.paper_input.BeldaNoFragment

class BeldaNoClickListener2(
    private val fragment: BeldaNoFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.viewModel.logGoogleAnalytics(InsumoPapelEvents.insumoPapelTapTerminalSelection.build(), null)
                fragment.binding.btContact.isEnabled = false
                // Connectivity is checked at click time and passed on to the view model instead of
                // being acted on here.
                fragment.viewModel.loadDevices(fragment.requireContext().isNetworkAvailable())
            }
            else -> {
                fragment.viewModel.logGoogleAnalytics(InsumoPapelEvents.rollSelectionTapConfirm.build(), null)
                fragment.viewModel.loadSupplies(fragment.requireContext().isNetworkAvailable())
            }
        }
    }
}
