/*
 * Keeps filter state shared by the filter screens: activeFilters maps each FilterType name to its
 * FilterData, filled by applyFilters and cleared in place by resetAllFilters or resetFilter.
 * applyFilters only adds entries that are missing, so the first value stored for a type survives
 * later requests until reset. buildFilter records the chosen establishment and publishes it
 * through events, and selectedFilter and filtersData both return this same activeFilters instance.
 */
package app.filters2

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.filters.FilterChipAdapter.FilterType
import com.melvalor.core_app.Constants
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.establishment.EstablishmentItem
import com.melvalor.core_app.helper.LiveDataEvent
import ui.base.AnalyticsViewModel

class FilterViewModel(
    analytics: AnalyticsTracker,
) : AnalyticsViewModel (
    analytics
) {

    val filterEvents: MutableLiveData<LiveDataEvent<FilterCommand>> = MutableLiveData()
    /**
     * Keys are FilterType names such as DATE or AMOUNT; values are kept across applyFilters calls
     * and emptied, not removed, by the resets.
     */
    val activeFilters: HashMap<String, FilterData> = hashMapOf()
    var updateScreen: Constants.UpdateScreen = Constants.UpdateScreen.MAIN
    /**
     * Set by buildFilter and cleared to null by either reset of the establishment filter.
     */
    var selectedEstablishment: EstablishmentItem? = null
    /**
     * Replaced whenever a request carries filterListEstablishment, even when the map entry itself
     * is kept.
     */
    var establishments = listOf<EstablishmentItem>()

    /** The filters applied by the establishment filter screen (the last one applied). */
    val events: MutableLiveData<LiveDataEvent<filters.FilterEvent>> = MutableLiveData()

    /**
     * Applies the establishment chosen in [filterEstablishment]: it becomes the shared selection
     * and the screens are told the new filters.
     */
    fun buildFilter(filterEstablishment: filters.EstablishmentFilter) {
        // Stored before the event is set, so observers reacting to events already see the new
        // selection.
        selectedEstablishment = filterEstablishment.selectedEstablishment
        events.value = LiveDataEvent(filters.FilterEvent.SetFilters(filters.AppliedFilters(cyveRio = filterEstablishment)))
    }

    fun applyFilters(filters: FilterRequest) {
        updateScreen = filters.updateScreen

        // Keeps any existing DATE entry: with DATE already stored, a request carrying a different
        // FilterDate leaves the map unchanged; only a missing key takes the new value, and the
        // later branches follow the same rule through getOrDefault.
        filters.filterDate?.apply {
            activeFilters[
                FilterType.DATE.name
            ] = activeFilters[
                FilterType.DATE.name
            ] ?: filters.filterDate
        }

        filters.filterDateByMonth?.apply {
            activeFilters[FilterType.DATE_BY_MONTH.name] = activeFilters.getOrDefault(FilterType.DATE_BY_MONTH.name, this)
        }

        filters.filterAmount?.apply {
            activeFilters[FilterType.AMOUNT.name] = activeFilters.getOrDefault(FilterType.AMOUNT.name, this)
        }

        filters.filterListEstablishment?.apply {
            activeFilters[FilterType.LIST_ESTABLISHMENT.name] = activeFilters.getOrDefault(FilterType.LIST_ESTABLISHMENT.name, this)
            // Unlike the map entry, this list always follows the latest request.
            establishments = filters.filterListEstablishment.establishmentItem
        }

        filters.filterList?.apply {
            activeFilters[FilterType.MOVEMENTS_TYPE.name] = activeFilters.getOrDefault(FilterType.MOVEMENTS_TYPE.name, this)
        }

    }

    /**
     * The applied filters as the screens pass them to their loads (the activeFilters map itself).
     */
    /** The filters applied now ([filtersData]), as the fragment-result router reads them. */
    val selectedFilter: HashMap<String, FilterData>
        get() = filtersData

    val filtersData: HashMap<String, FilterData>
        get() = activeFilters

    /**
     * Clears the values of every applied filter but keeps the entries: dates, amounts and the
     * chosen establishment are emptied and every movement type is unselected.
     */
    fun resetAllFilters() {
        // Walks a copy of the keys while writing values back into the map; movement types are
        // changed in place on their items instead of being replaced.
        activeFilters.keys.toList().forEach { key ->
            when (val filter = activeFilters[key]) {
                is FilterData.FilterDate -> activeFilters[key] = filter.copy(dateFrom = null, dateTo = null)
                is FilterData.FilterDateByMonth -> activeFilters[key] = filter.copy(dateFrom = null, dateTo = null)
                is FilterData.FilterAmount -> activeFilters[key] = filter.copy(amountFrom = null, amountTo = null)
                is FilterData.FilterMovementsType -> filter.itemsList.forEach { it.isSelected = false }
                is FilterData.FilterListEstablishment -> {
                    selectedEstablishment = null
                    // Rebuilt with its title and establishment list kept and the middle argument
                    // set to null.
                    activeFilters[key] = FilterData.FilterListEstablishment(filter.title, null, filter.establishmentItem)
                }
                else -> Unit
            }
        }
    }

    /**
     * Clears one filter by type; item is read only for MOVEMENTS_TYPE. The DATE, DATE_BY_MONTH,
     * AMOUNT and fallback branches cast the stored entry, so that entry must already exist with
     * the matching FilterData type.
     */
    fun resetFilter(item: String?, keyFilter: FilterType) {
        when (keyFilter) {
            FilterType.DATE -> {
                val filterDate = (activeFilters[FilterType.DATE.name] as FilterData.FilterDate).copy(dateFrom = null, dateTo = null)
                activeFilters[FilterType.DATE.name] = filterDate
            }

            FilterType.DATE_BY_MONTH -> {
                val filterDate = (activeFilters[FilterType.DATE_BY_MONTH.name] as FilterData.FilterDateByMonth).copy(dateFrom = null, dateTo = null)
                activeFilters[FilterType.DATE_BY_MONTH.name] = filterDate
            }

            FilterType.MOVEMENTS_TYPE -> {
                // Unselects every item whose text equals item; a null item matches only items with
                // null text, and a missing or empty list changes nothing.
                activeFilters.getMovementsTypeFilter()?.takeIf {
                    !it.itemsList.isNullOrEmpty()
                }?.itemsList?.withIndex()?.forEach { itemsList ->
                    if (item == itemsList.value.text) {
                        itemsList.value.isSelected= false
                    }
                }
            }
            FilterType.AMOUNT -> {
                val filterAmount = (activeFilters[FilterType.AMOUNT.name] as FilterData.FilterAmount).copy(amountFrom = null, amountTo = null)
                activeFilters[FilterType.AMOUNT.name] = filterAmount
            }

            else -> {
                // Any other FilterType, LIST_ESTABLISHMENT included, is handled as an
                // establishment filter stored under keyFilter.name.
                selectedEstablishment = null
                val nameEstablishment = (activeFilters[keyFilter.name] as FilterData.FilterListEstablishment)
                activeFilters[keyFilter.name] = FilterData.FilterListEstablishment(
                    nameEstablishment.title,
                    null,
                    nameEstablishment.establishmentItem
                )
            }
        }
    }

}
