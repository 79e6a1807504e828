package app.movements.lambdas

import app.analytics.events.MovementEvents
import com.melvalor.home.di.movements.TransferMovementsFragment
import com.melvalor.home.domain.entity.movements.MovementsData
import extensions.NavigationUtils

/** Callback invocado cuando se toca un movimiento en línea. Registra el evento y, si el elemento es un [MovementsData], navega al detalle. */
internal class OnlineClickHandler(
    private val fragment: TransferMovementsFragment
) : (Any) -> Unit {

    override fun invoke(clicked: Any) {
        // The tap event is recorded for every click, even when the item is not a MovementsData and
        // no navigation follows.
        fragment.transactionViewModel.trackEvent(
            MovementEvents.movimientosPresentadosTapDetalle.eventName(),
            null
        )
        // Items of any other type are ignored after tracking, so an unexpected type fails
        // silently.
        if (clicked is MovementsData) {
            val controller = NavigationUtils.findNavController(fragment)
            NavigationUtils.navigate(controller, MovementsNavDirections.GoToDetailsDirection(clicked))
        }
    }
}
