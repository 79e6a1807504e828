package app.filters2

import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.features.filters.movements_type.ItemMovements

/**
 * Modelo que representa los chips de filtro.
 *
 * Cada subclase define un tipo de chip y su data asociada.
 */
sealed class FilterChip {
    /** Chip de rango de montos. */
    data class Amount(var isVisible: Boolean, val amount: Pair<String, String>?) : FilterChip()

    /** Chip de rango de fechas. */
    data class Date(var isVisible: Boolean, val date: String?) : FilterChip()

    /** Chip de mes/año. */
    data class DateByMonth(var isVisible: Boolean, val date: String?) : FilterChip()

    /** Chip de establecimiento. */
    data class Establishment(
        var isVisible: Boolean,
        val establishment: EstablishmentItem?,
        val establishmentList: List<EstablishmentItem>
    ) : FilterChip()

    /** Chip de tipos de movimiento seleccionados. */
    data class ListSelected(var isVisible: Boolean, val listItems: List<ItemMovements>) : FilterChip()
}
