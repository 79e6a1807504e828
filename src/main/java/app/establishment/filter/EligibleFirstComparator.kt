/*
 * Orders filter items by their eligibility flag, so that a sort places every non-eligible item
 * before every eligible one.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import kotlin.comparisons.compareValues

/**
 * Compara por elegibilidad, dejando primero los no elegibles.
 */
internal class EligibleFirstComparator : Comparator<FilterEstablishmentData> {
    /**
     * Booleans compare false before true. If o1 is eligible and o2 is not, this evaluates
     * compareValues(true, false), which is positive, so o1 sorts after o2.
     */
    override fun compare(
        o1: FilterEstablishmentData,
        o2: FilterEstablishmentData
    ): Int = compareValues(!o2.isEligible, !o1.isEligible)
}
