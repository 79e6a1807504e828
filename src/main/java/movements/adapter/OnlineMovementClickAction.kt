/*
 * Binds one movement to a callback, so a no-argument tap runs onClick with it.
 */
package movements.adapter

import com.melvalor.home.domain.entity.movements.MovementsData

class OnlineMovementClickAction(
    private val onClick: (MovementsData) -> Unit,
    private val movement: MovementsData
) : () -> Unit {
    override fun invoke() {
        onClick(movement)
    }
}
