package app.movements.lambdas

import app.analytics.events.MovementEvents
import com.melvalor.home.di.movements.TransferMovementsFragment
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import extensions.NavigationUtils

/** Callback invocado cuando se toca un movimiento unificado. Registra el evento y, si el elemento es un [UnifiedMovementData], navega al detalle. */
internal class UnifiedClickHandler(
    private val fragment: TransferMovementsFragment
) : (Any) -> Unit {

    override fun invoke(clicked: Any) {
        // The event is tracked before the type check, so non-unified items still count as a detail
        // tap.
        fragment.transactionViewModel.trackEvent(
            MovementEvents.movimientosPresentadosTapDetalle.eventName(),
            null
        )
        // Only UnifiedMovementData navigates; other item types do nothing beyond tracking.
        if (clicked is UnifiedMovementData) {
            val controller = NavigationUtils.findNavController(fragment)
            NavigationUtils.navigate(controller, MovementsNavDirections.GoToDetailsUnifiedDirection(clicked))
        }
    }
}
