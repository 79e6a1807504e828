package features.newuser.click

import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment
import analytics.events.ClientTypeEvents

class OnNotClientClicked(private val fragment: NewClientFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            ClientTypeEvents.paywayClientTapEvent.toEvent(),
            null
        )
        // The two selection flags are set as opposites, so only one option is marked. Continue is
        // enabled once either one is picked.
        fragment.viewModel.notClientSelected.j(true)
        fragment.viewModel.alreadyClientSelected.j(false)
        fragment.viewModel.continueEnabled.j(true)

        fragment.viewModel.clientStatus.j(
            ClientStatus.NOT_CLIENT
        )
    }
}
