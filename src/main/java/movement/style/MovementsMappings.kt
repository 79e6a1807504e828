/*
 * Maps movement types and statuses to string, color and drawable resources for movement rows, and
 * formats transaction amounts. Types are looked up by enum name and statuses by their status
 * string. Anything not mapped gets the default label, the athens_gray_light color or the base
 * circle background.
 */
package movement.style

import com.melvalor.home.domain.entity.movements.MovementStatus
import com.melvalor.home.domain.entity.movements.MovementType
import com.melvalor.home.domain.entity.movements.MovementsData
import com.dorvelor.mobile.comercios.R
import format.currency.CurrencyFormat

/**
 * Display labels grouped by kind, each list holding the plain label and, where one exists, its QR
 * variant.
 */
val saleLabels = listOf("Venta", "Venta - QR")
val returnLabels = listOf("Devolución", "Devolución - QR")
val chargebackLabels = listOf("Contracargo", "Contracargo - QR")
val rejectionLabels = listOf("Rechazo")
val adjustmentLabels = listOf("Ajuste")

/**
 * Keyed by MovementType.name, so a lookup string must match the enum constant's name exactly; NONE
 * maps to the default type label.
 */
val typeLabelResIds = mapOf(
    MovementType.TRANSACTION.name to R.string.home_movements_type_transaction,
    MovementType.RETURN.name to R.string.home_movements_type_return,
    MovementType.CHARGEBACK.name to R.string.home_movements_type_chargeback,
    MovementType.ADJUSTMENT.name to R.string.home_movements_type_adjustment,
    MovementType.REJECTION.name to R.string.home_movements_type_rejection,
    MovementType.NONE.name to R.string.home_movements_type_default
)

/**
 * The label of a movement type as the backend names it; a name absent from typeLabelResIds gets
 * the default type label.
 */
fun movementTypeLabelResId(movementType: String): Int =
    typeLabelResIds[movementType] ?: R.string.home_movements_type_default

/**
 * Keyed by MovementStatus.status; PRESENTED maps to the default type label, the same label an
 * unknown status gets.
 */
val statusLabelResIds = mapOf(
    MovementStatus.APPROVED.status to R.string.home_movements_status_approved,
    MovementStatus.PENDING.status to R.string.home_movements_status_pending,
    MovementStatus.REJECTED.status to R.string.home_movements_status_rejected,
    MovementStatus.CANCELLED.status to R.string.home_movements_status_cancelled,
    MovementStatus.PRESENTED.status to R.string.home_movements_type_default
)

/**
 * Only TRANSACTION, RETURN and CHARGEBACK have QR labels; for any other type this map returns
 * null, so callers need their own fallback.
 */
val typeQrLabelResIds = mapOf(
    MovementType.TRANSACTION.name to R.string.home_movements_type_transaction_qr,
    MovementType.RETURN.name to R.string.home_movements_type_return_qr,
    MovementType.CHARGEBACK.name to R.string.home_movements_type_chargeback_qr,
)

fun MovementsData.formatTransactionAmount(): String {
    return CurrencyFormat.formatOrEmpty(transactionAmount)
}

fun MovementsData.getStatusLabelResId(): Int {
    // For example, a status string missing from statusLabelResIds gives
    // home_movements_type_default rather than null.
    return statusLabelResIds[status.status] ?: R.string.home_movements_type_default
}

/**
 * PRESENTED and any status not listed here fall to athens_gray_light.
 */
fun MovementsData.getStatusColorResId(): Int = when (status) {
    MovementStatus.APPROVED -> R.color.snd_1_bg_weak
    MovementStatus.CANCELLED -> R.color.neutral_bg_strong
    MovementStatus.REJECTED -> R.color.snd_2_bg_weak
    MovementStatus.PENDING -> R.color.snd_3_bg_weak
    else -> R.color.athens_gray_light
}

/**
 * CANCELLED uses the expired circle; PRESENTED and any status not listed get the base circle.
 */
fun MovementsData.getStatusBackgroundResId(): Int = when (status) {
    MovementStatus.APPROVED -> R.drawable.background_circle_approved
    MovementStatus.CANCELLED -> R.drawable.background_circle_expired
    MovementStatus.REJECTED -> R.drawable.background_circle_rejected
    MovementStatus.PENDING -> R.drawable.background_circle_pending
    else -> R.drawable.background_circle_base
}
