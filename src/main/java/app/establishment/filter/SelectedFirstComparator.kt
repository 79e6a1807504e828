/*
 * Orders filter items so that a sort places every selected item before every unselected one.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import kotlin.comparisons.compareValues

/**
 * Compara elementos mostrando los seleccionados primero.
 */
internal class SelectedFirstComparator : Comparator<FilterEstablishmentData> {
    /**
     * The arguments are swapped. If o1 is selected and o2 is not, this evaluates
     * compareValues(false, true), which is negative, so o1 sorts first.
     */
    override fun compare(
        o1: FilterEstablishmentData,
        o2: FilterEstablishmentData
    ): Int = compareValues(o2.isSelected, o1.isSelected)
}
