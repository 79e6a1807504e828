/*
 * Exposes a FilterMovementsType's items as a no-argument function; any other FilterData subtype
 * makes the cast throw.
 */
package com.melvalor.core_app.features.filters

import com.melvalor.core_app.features.filters.movements_type.ItemMovements

class MovementsItemsProvider(private val filterData: FilterData):()-> List<ItemMovements>{

    override operator fun invoke(): List<ItemMovements> {
        return (filterData as FilterData.FilterMovementsType).itemsList
    }
}
