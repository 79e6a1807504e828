/*
 * Models the rows the movements adapter can show: a disclaimer, an online movement or a unified
 * movement. Each subtype overrides layout with its item layout resource, which the adapter uses as
 * the view type and to choose which holder to inflate.
 */
package movements.adapter

import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.dorvelor.mobile.comercios.R
import kotlin.properties.Delegates

sealed class TransactionSection {
    /**
     * This notNull delegate is never set, so reading layout throws unless a subtype overrides it,
     * as all three here do.
     */
    open val layout: Int by Delegates.notNull()

    data class Disclaimer(
        val showIcon : Boolean,
        val textCompleted : Int,
        val textHighlight : List<Int>
    ) : TransactionSection(){
        override val layout: Int
            get() = R.layout.item_movements_disclaimer
    }

    data class OnlineTransaction(
        val movementsData: MovementsData
    ) : TransactionSection() {
        override val layout: Int
            get() = R.layout.item_online_movements
    }

    data class UnifiedTransaction(
        val unifiedMovement: UnifiedMovementData
    ) : TransactionSection() {
        override val layout: Int
            get() = R.layout.item_unified_movements
    }

}
