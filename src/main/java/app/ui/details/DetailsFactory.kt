/*
 * Chooses the detail mapper for a parcelable movement. Unified movements are split on their
 * transaction status and every other value on its status, and each branch returns a new mapper
 * instance.
 */
package app.ui.details

import android.os.Parcelable
import app.movement.mapper.DetailMapper
import app.movement.mapper.MovementDetailMapper
import app.movement.mapper.OnlineDetailMapper
import app.movement.mapper.UnifiedMovementDetailMapper
import app.movement.mapper.UnifiedMovementMapper
import com.melvalor.home.domain.entity.movements.MovementStatus
import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementStatus

object DetailsFactory {

    @JvmStatic
    fun resolveDetailsItem(data: Parcelable?): DetailMapper<*, *> = when (data) {
        is UnifiedMovementData -> when (data.transactionStatus) {
            // Only LIQUIDATED selects UnifiedMovementDetailMapper, and any other status falls to
            // UnifiedMovementMapper.
            UnifiedMovementStatus.LIQUIDATED -> {
                UnifiedMovementDetailMapper()
            }
            else -> {
                UnifiedMovementMapper()
            }
        }
        else -> when ((data as MovementsData).status) {
            MovementStatus.APPROVED -> {
                OnlineDetailMapper()
            }
            else -> {
                MovementDetailMapper()
            }
        }
    }
}
