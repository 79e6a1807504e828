/*
 * Returns MovementStatus.NONE on every call, as a no-argument function object.
 */
package app.dashboard2

import com.melvalor.home.domain.entity.movements.MovementStatus

internal object NoneStatusSupplierQ0 : () -> MovementStatus {
    override fun invoke(): MovementStatus = MovementStatus.NONE
}
