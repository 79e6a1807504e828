/*
 * Holds a filter screen's models and works out which filters are set. buildDependencies walks
 * filtersByKey and wraps each filter in a FilterDependency, passing setDependency as the callback;
 * setDependency finds a filter by its id as a map key and writes isDisable. countValidFilters and
 * getActiveFilters read the separate filters list instead. So filtersByKey must be filled before
 * buildDependencies runs, and filters must be filled before counting or copying.
 */
package app.weldania

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import weldania.dependency.DateFilterDependency
import weldania.dependency.FilterDependency
import weldania.dependency.MultiSelectorDependency
import weldania.dependency.UniSelectorDependency
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class WeldaNiaViewModel(
    analytics: AnalyticsTracker
) : AnalyticsViewModel(
    analytics
) {
    val events = MutableLiveData<LiveDataEvent<ServiceResult>>()

    var active: Boolean = true

    /**
     * A null list here makes countValidFilters return null rather than 0.
     */
    var filters: List<WeldaNiaSealedClass>? = emptyList()
    /**
     * Keyed by the id as a string, because setDependency looks up dependencyId.toString().
     */
    var filtersByKey: LinkedHashMap<String, WeldaNiaSealedClass>? = linkedMapOf()
    var secondaryFilters: LinkedHashMap<String, MutableList<String>> = linkedMapOf()

    /**
     * Wires only the entries present at call time, so entries added later get no dependency; a
     * null map does nothing.
     */
    fun buildDependencies() {
        filtersByKey?.forEach {
            // The when has no else branch and is exhaustive over the three subclasses, so a new
            // subclass must be handled here too.
            val dependency: FilterDependency = when(val filter = it.value) {
                is WeldaNiaSealedClass.WeldaNiaDate -> {
                    DateFilterDependency(filter, filter.configurationData.dependencyData) { index, state ->
                        setDependency(index, state)
                    }
                }
                is WeldaNiaSealedClass.FilterUniSelector -> {
                    UniSelectorDependency(filter, filter.configurationData.dependencyData) { index, state ->
                        setDependency(index, state)
                    }
                }
                is WeldaNiaSealedClass.FilterMultiSelector -> {
                    MultiSelectorDependency(filter, filter.configurationData.dependencyData) { index, state ->
                        setDependency(index, state)
                    }
                }
            }

            // Only filters with dependencyData push dependents; a null dependents list is sent as
            // empty.
            dependency
                .dependencyData
                ?.also {
                    dependency.updateDependents(it.dependents ?: emptyList())
                }
        }
    }

    /**
     * Example: a date with both bounds and text, an empty multi-selector and a chosen uni-selector
     * count as 2.
     */
    fun countValidFilters():Int?{
        var counterValidFilter=0

        filters?.forEach {
            if(isValidFilter(it)){
                counterValidFilter++
            }
        }

        // Null marks an unset list, while a list with no valid filters gives 0.
        return if(filters==null) null else counterValidFilter

    }

    /**
     * Unlike countValidFilters, this returns null both for a null list and when no filter is
     * valid, never an empty list.
     */
    fun getActiveFilters():MutableList<WeldaNiaSealedClass>?{

        val activeFilters= mutableListOf<WeldaNiaSealedClass>()

        filters?.forEach {
            if(isValidFilter(it)){
                activeFilters.add(copyFilter(it))
            }
        }

        return if(activeFilters.isNullOrEmpty()) null else activeFilters.toMutableList()
    }

    /**
     * A date needs both bounds and non-blank text, a multi-selector needs at least one selected
     * item, and a uni-selector needs a selection.
     */
    private fun isValidFilter(qfsc:WeldaNiaSealedClass):Boolean{
        return when(qfsc){
            is WeldaNiaSealedClass.WeldaNiaDate-> qfsc.dateFrom!=null&&qfsc.dateTo!=null&&!qfsc.stringDate.isNullOrBlank()
            is WeldaNiaSealedClass.FilterMultiSelector -> qfsc.filterItemDataListSelected.isNullOrEmpty().not()
            is WeldaNiaSealedClass.FilterUniSelector -> qfsc.filterItemDataSelected!=null
        }
    }

    /**
     * State true enables the filter with key dependencyId and false disables it, by writing the
     * inverse into isDisable.
     */
    private fun setDependency(
        dependencyId: Int,
        state: Boolean
    ) {
        when(val weldaNiaModel = filtersByKey?.get(dependencyId.toString())) {
            is WeldaNiaSealedClass.FilterMultiSelector -> {
                weldaNiaModel.configurationData.dependencyData?.isDisable = state.not()
            }
            is WeldaNiaSealedClass.FilterUniSelector -> {
                weldaNiaModel.configurationData.dependencyData?.isDisable = state.not()
            }
            is WeldaNiaSealedClass.WeldaNiaDate -> {
                weldaNiaModel.configurationData.dependencyData?.isDisable = state.not()
            }
            // An id not found in the map, or a null map, is ignored.
            null -> Unit
        }
    }

    /** The active filters (copies), as the history screens read them. */
    val activeFilters: MutableList<WeldaNiaSealedClass>?
        @JvmName("activeFiltersCopy") get() = getActiveFilters()

    /** Same as [getActiveFilters]: the filters a history load is sent with. */
    @JvmName("activeFilterList")
    fun getFilters(): MutableList<WeldaNiaSealedClass>? = getActiveFilters()

    companion object {

        // Each branch calls that subclass's own copy(), so the result keeps the same runtime
        // subtype and its top-level object is not the caller's instance.
        fun copyFilter(qfsc:WeldaNiaSealedClass):WeldaNiaSealedClass{
            return when(qfsc){
                is WeldaNiaSealedClass.WeldaNiaDate-> qfsc.copy()
                is WeldaNiaSealedClass.FilterMultiSelector -> qfsc.copy()
                is WeldaNiaSealedClass.FilterUniSelector -> qfsc.copy()
            }
        }

    }
}
