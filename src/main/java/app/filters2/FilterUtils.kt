package app.filters2

import app.filters.FilterChipAdapter
import app.ui2.DateUtils2
import com.melvalor.core_app.features.filters.FilterData
import format.currency.CurrencyFormat

// Constantes de tipos de movimiento
val salesTypes = listOf("Venta", "Venta - QR")
/**
 * The chip and query helpers below read the filter map by the keys "AMOUNT", "DATE",
 * "LIST_ESTABLISHMENT" and "MOVEMENTS_TYPE"; a wrong key or type yields null, not an error.
 */
val refundTypes = listOf("Devolución", "Devolución - QR")
val chargebackTypes = listOf("Contracargo", "Contracargo - QR")
val rejectionTypes = listOf("Rechazo")
val adjustmentTypes = listOf("Ajuste")
val otherTypes = listOf("Otro")

/** Obtiene el filtro de monto desde el mapa de filtros. */
fun HashMap<String, FilterData>.getAmountFilter(): FilterData.FilterAmount? =
    this["AMOUNT"] as? FilterData.FilterAmount

/** Convierte un FilterAmount a chip para mostrar. */
fun FilterData.FilterAmount?.toAmountChip(): FilterChipAdapter.FilterItem? =
    this
        ?.amountFrom
        ?.let { from ->
            val text = when {
                // A simple amount shows only the lower bound, whatever amountTo holds.
                isAmountSimple -> CurrencyFormat.formatOrEmpty(from)

                // A missing upper bound, or one below the lower one, is shown as an open range, e.g.
                // 500 and 100 give "500 -  max".
                amountTo == null || amountTo!! < from ->
                    "${CurrencyFormat.formatOrEmpty(from)} -  max"

                else ->
                    "${CurrencyFormat.formatOrEmpty(from)} - ${amountTo?.let { CurrencyFormat.formatOrEmpty(it) }}"
            }

            // No chip is built when amountFrom is null, even if amountTo is set.
            FilterChipAdapter.FilterItem(text, FilterChipAdapter.FilterType.AMOUNT)
        }

/** Convierte un FilterDate a chip para mostrar. */
fun FilterData.FilterDate?.toDateChip(): FilterChipAdapter.FilterItem? =
    this?.dateFrom?.let { from ->
        this.dateTo?.let { to ->
            FilterChipAdapter.FilterItem(
                "${DateUtils2.formatMillis(from, "dd/MM/yyyy")} - ${
                    DateUtils2.formatMillis(
                        to,
                        "dd/MM/yyyy"
                    )
                }", FilterChipAdapter.FilterType.DATE
            )
        }
    }

/** Obtiene el filtro de fechas desde el mapa de filtros. */
fun HashMap<String, FilterData>.getDateFilter(): FilterData.FilterDate? =
    this["DATE"] as? FilterData.FilterDate

/** Obtiene el filtro de establecimientos desde el mapa de filtros. */
fun HashMap<String, FilterData>.getCyveRio(): FilterData.FilterListEstablishment? =
    this["LIST_ESTABLISHMENT"] as? FilterData.FilterListEstablishment

/** Obtiene el filtro de tipos de movimiento desde el mapa de filtros. */
fun HashMap<String, FilterData>.getMovementsTypeFilter(): FilterData.FilterMovementsType? =
    this["MOVEMENTS_TYPE"] as? FilterData.FilterMovementsType

/** Construye la parte de query de "monto". */
fun FilterData.FilterAmount?.amountQuery(): String? {
    // Null means no amount part in the query; callers must skip it rather than send an empty
    // value.
    val parts = when {
        this == null -> null

        // Simple mode wins over range mode, e.g. from 100 gives "equals,100".
        isAmountSimple && amountFrom != null ->
            listOf("equals", amountFrom!!.toString())

        // An upper bound below the lower one becomes empty, so 500 and 100 give "range,500," with
        // a trailing comma.
        amountFrom != null && amountTo != null ->
            listOf(
                "range", amountFrom!!.toString(), if (amountTo!! < amountFrom!!) "" else amountTo!!.toString()
            )

        else -> null
    }

    return parts?.joinToString(",")
}

/** Construye la parte de query de "fecha". */
fun FilterData.FilterDate?.dateQuery(): String? {
    // Both ends are required; a date filter with only one end produces no query part and no chip.
    val parts = this?.dateFrom?.let { from ->
        this.dateTo?.let { to ->
            listOf(
                "range",
                DateUtils2.formatMillis(from, "yyyy-MM-dd"),
                DateUtils2.formatMillis(to, "yyyy-MM-dd")
            )
        }
    }

    // Dates use ISO order here, unlike the dd/MM/yyyy chip text, e.g.
    // "range,2024-01-05,2024-01-31".
    return parts?.joinToString(",")
}

/** Verifica si hay filtro de fecha activo. */
fun HashMap<String, FilterData>?.hasDateFilter(): Boolean =
    this?.getDateFilter()?.dateFrom != null

/** Verifica si hay algún tipo de movimiento sin seleccionar. */
fun HashMap<String, FilterData>?.hasSelectedMovementsType(): Boolean =
    this?.getMovementsTypeFilter()?.itemsList?.any { !it.isSelected } == true
