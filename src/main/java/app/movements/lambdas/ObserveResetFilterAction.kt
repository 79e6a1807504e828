/*
 * Clears both tracker flags, then asks the view model to track the movements filter event, passing
 * a NavigateBackAction for the fragment as the callback.
 */
package app.movements.lambdas

import com.melvalor.home.di.movements.TransferMovementsFragment
import analyticsevents.FiltroEstablecimientosEvents

class ObserveResetFilterAction(val fragment: TransferMovementsFragment) : () -> Unit {
    override fun invoke() {
        fragment.trackerLazy.value.onFlagsChanged(false, false)
        fragment.transactionViewModel.trackEvent(
            FiltroEstablecimientosEvents.movimientosFilterEvent.eventKey(),
            NavigateBackAction(fragment)
        )
    }
}
