package app.ui.details

/**
 * Immutable header values for a movement: display strings plus three Int fields for colour and
 * status.
 */
data class MovementsUnifiedDetailsHeader(
    val movementType: String,
    val amount: String,
    val colorStatus: Int,
    val textColorStatus: Int,
    val movementsStatus: Int,
    val brand: String,
    val cardNumber: String
)
