/*
 * Immutable set of filter values to apply, built only through the nested Builder because the
 * constructor is private; FilterViewModel.applyFilters reads updateScreen and each non-null filter
 * from it.
 */
package app.filters2

import com.melvalor.core_app.Constants
import com.melvalor.core_app.features.filters.FilterData

/**
 * analytics is a constructor parameter only and is not kept as a property.
 */
class FilterRequest private constructor(
    val updateScreen: Constants.UpdateScreen,
    analytics: String,
    val filterDate: FilterData.FilterDate?,
    val filterDateByMonth: FilterData.FilterDateByMonth?,
    val filterAmount: FilterData.FilterAmount?,
    val filterListEstablishment: FilterData.FilterListEstablishment?,
    val filterList: FilterData.FilterMovementsType?,
) {
    /**
     * Mutable vars with defaults of the MAIN screen, an empty analytics string and every filter
     * null, so unset filters are skipped by applyFilters.
     */
    data class Builder(
        var updateScreen: Constants.UpdateScreen = Constants.UpdateScreen.MAIN,
        var analytics: String = "",
        var filterDate: FilterData.FilterDate? = null,
        var filterDateByMonth: FilterData.FilterDateByMonth? = null,
        var filterAmount: FilterData.FilterAmount? = null,
        var filterListEstablishment: FilterData.FilterListEstablishment? = null,
        var filterList: FilterData.FilterMovementsType? = null,
    ){
        fun build() = FilterRequest(
            updateScreen = updateScreen,
            analytics = analytics,
            filterDate = filterDate,
            filterDateByMonth = filterDateByMonth,
            filterAmount = filterAmount,
            filterListEstablishment = filterListEstablishment,
            filterList = filterList
        )
    }
}
