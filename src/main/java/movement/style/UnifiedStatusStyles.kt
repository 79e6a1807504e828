/*
 * Chooses the badge colors and label for a unified movement status. Only PRESENTED and LIQUIDATED
 * get their own blue and green styles. Every other status gets the grey style with the cancelled
 * label.
 */
package movement.style

import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementStatus
import com.dorvelor.mobile.comercios.R

fun UnifiedMovementStatus.toStatusStyle(): StatusStyle {
    return when (this) {
        UnifiedMovementStatus.PRESENTED -> StatusStyle(
            backgroundColor = R.color.color_blue_1,
            textColor = R.color.color_blue_6,
            status = R.string.home_movements_status_presented
        )

        UnifiedMovementStatus.LIQUIDATED -> StatusStyle(
            backgroundColor = R.color.color_green_1,
            textColor = R.color.color_green_7,
            status = R.string.home_movements_status_liquidated
        )

        else -> StatusStyle(
            backgroundColor = R.color.athens_gray_light,
            textColor = R.color.neutral_text,
            status = R.string.home_movements_status_cancelled
        )
    }
}
