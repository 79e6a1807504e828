/*
 * Rebuilds the filter list. It reads the repository's filtered establishments, computes the
 * eligible ids off the main thread, marks each item as selected or eligible, sorts the items and
 * publishes them with the establishments list as one event. The work runs in the caller's
 * coroutine, and only the eligibility computation moves to the IO dispatcher.
 */
package app.establishment.filter

import com.melvalor.core_app.helper.LiveDataEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads establishments from repository and calculates eligibility on background thread.
 */
internal suspend fun CyveRioViewModel.loadEstablishmentList() {
    applyFilters()
    val ids = repository.getFilteredEstablishments().map { it.idEstablishment }
    // The result is only used for membership checks against each item's id.
    val eligibleIds = withContext(Dispatchers.IO) {
        computeFilteredEstablishments(
            provinces = ids,
            saleMethods = BankSelector,
            saleMethodSelector = SaleMethodSelector,
            brandSelector = BrandSelector,
            bankSelector = IdSelector
        )
    }
    // The flags are written onto this list's items in place before sorted copies are made. Because
    // sortedWith is stable, the last sort decides the order and the earlier one breaks ties.
    // Selected items come first, and within each group non-eligible items come before eligible
    // ones.
    val updated = repository.getFilteredEstablishments().also { list ->
        list.forEach { item ->
            item.isSelected = item.idEstablishment in selectedEstablishmentIds
            item.isEligible = item.idEstablishment in eligibleIds
        }
    }.sortedWith(EligibleFirstComparator()).sortedWith(SelectedFirstComparator())
    // The pair holds the sorted items first and the establishments list second.
    filterEventsMutable.value =
        LiveDataEvent(Pair(updated, establishments))
}
