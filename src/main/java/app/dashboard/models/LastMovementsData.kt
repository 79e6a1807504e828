/*
 * Immutable view of one account movement, holding an epoch timestamp alongside its preformatted
 * date text.
 */
package app.dashboard.models

import com.melvalor.home.domain.entity.movements.MovementStatus

data class LastMovementsData(
    val amount: Double,
    val channel: String,
    val date: Long,
    val installment: String,
    val paymentMethod: String,
    val status: MovementStatus,
    val formatDate: String
)
