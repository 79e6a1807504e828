/*
 * Handles a tap on the not-client option: logs an analytics event, then sets the view model's
 * flags and its clientStatus to NOT_CLIENT.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment
import analytics.events.ClientTypeEvents

class OnNotClientClicked(private val fragment: NewClientFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            ClientTypeEvents.paywayClientTapEvent.build(),
            null
        )
        fragment.viewModel.notClientSelected.setValue(true)
        fragment.viewModel.alreadyClientSelected.setValue(false)
        // Continue becomes enabled once either option is chosen.
        fragment.viewModel.continueEnabled.setValue(true)

        fragment.viewModel.clientStatus.setValue(
            ClientStatus.NOT_CLIENT
        )
    }
}
