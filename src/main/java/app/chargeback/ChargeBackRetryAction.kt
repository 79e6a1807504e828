package app.chargeback

import utils.isNetworkAvailable
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.dorvelor.mobile.comercios.features.landing.sell.charge_back.ChargeBackHistoryFragment

/**
 * Retry handler for the state view; it reloads the history from the first page.
 */
class ChargeBackRetryAction(private val fragment: ChargeBackHistoryFragment): (StateView.ActionType) -> Unit {
    override fun invoke(action: StateView.ActionType) {
        val context = fragment.requireContext()
        // reset is true so the reload is handled as a fresh first load.
        fragment.viewModel.loadFilter(context.isNetworkAvailable(), reset = true)
    }
}
