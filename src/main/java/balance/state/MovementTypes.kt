/*
 * Holds one fixed list of string resources used as movement type labels.
 */
package balance.state

import com.dorvelor.mobile.comercios.R

internal object MovementTypes {
    /**
     * Order is fixed: each QR variant follows its base type, and the catch-all other label comes
     * last.
     */
    val movementTypeLabels = listOf(
        R.string.home_movements_type_adjustment,
        R.string.home_movements_type_chargeback,
        R.string.home_movements_type_chargeback_qr,
        R.string.home_movements_type_return,
        R.string.home_movements_type_return_qr,
        R.string.home_movements_type_transaction,
        R.string.home_movements_type_transaction_qr,
        R.string.home_movements_type_rejection,
        R.string.home_movements_type_other
    )
}
