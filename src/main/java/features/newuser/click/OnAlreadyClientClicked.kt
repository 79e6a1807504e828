/*
 * Handles a tap on the already-client option by logging an analytics event and updating the view
 * model's LiveData, which the observers render.
 */
package features.newuser.click

import com.dorvelor.mobile.comercios.features.authentication.newuser.NewClientFragment
import analytics.events.ClientTypeEvents

class OnAlreadyClientClicked(private val fragment: NewClientFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logGoogleAnalytics(
            ClientTypeEvents.newClientTapEvent.build(),
            null
        )
        // The opposite flag is cleared, so only one selection flag is true at a time.
        fragment.viewModel.notClientSelected.setValue(false)
        fragment.viewModel.alreadyClientSelected.setValue(true)
        fragment.viewModel.continueEnabled.setValue(true)
        fragment.viewModel.clientStatus.setValue(
            ClientStatus.ALREADY_CLIENT
        )
    }
}
