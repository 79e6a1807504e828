/*
 * Narrows a given establishment list to the items whose id or fantasy name contains the query, and
 * publishes the result as an event.
 */
package app.establishment.filter

import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.helper.LiveDataEvent

/**
 * Filters current establishments by query text.
 */
internal fun CyveRioViewModel.filterEstablishmentsByQuery(
    establishments: List<FilterEstablishmentData>,
    query: String
) {
    // The match is case-sensitive. An empty query keeps every item, because every string contains
    // the empty string.
    establishmentItemsMutable.value = LiveDataEvent(
        establishments.filter { item ->
            item.idEstablishment.contains(query) || item.fantasyName.contains(query)
        }
    )
}
