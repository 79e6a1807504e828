package filters

import com.melvalor.core_app.features.filters.establishment.EstablishmentItem

/**
 * The establishment part of the shared filter: the establishment chosen (none: every one) and
 * whether the filter was opened from (or returns to) an establishment screen.
 */
data class EstablishmentFilter(
    val fromEstablishment: Boolean = false,
    val toEstablishment: Boolean = false,
    val selectedEstablishment: EstablishmentItem? = null
)

/** The filters the filter screens share; [cyveRio] is the establishment part. */
data class AppliedFilters(val cyveRio: EstablishmentFilter? = null)
