/*
 * Holds a unified transaction section and, when invoked, passes only its unifiedMovement to the
 * callback, so a row tap carries that data.
 */
package movements.adapter

import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData

class UnifiedMovementClickAction(
    private val unifiedMovement: TransactionSection.UnifiedTransaction,
    private val onClick: (UnifiedMovementData) -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick(unifiedMovement.unifiedMovement)
    }
}
