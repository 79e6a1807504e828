package features.newuser.click

import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment
import analytics.events.ClientTypeEvents

class OnAlreadyClientClicked(private val fragment: NewClientFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            ClientTypeEvents.newClientTapEvent.toEvent(),
            null
        )
        // Mirror of the not-client handler. The flags are flipped, and clientStatus is recorded
        // for OnContinueClicked to branch on.
        fragment.viewModel.notClientSelected.j(false)
        fragment.viewModel.alreadyClientSelected.j(true)
        fragment.viewModel.continueEnabled.j(true)
        fragment.viewModel.clientStatus.j(
            ClientStatus.ALREADY_CLIENT
        )
    }
}
