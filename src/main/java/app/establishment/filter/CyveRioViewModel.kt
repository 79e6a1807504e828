/*
 * Holds the state of an establishment filter screen: establishments with selection flags, the
 * chosen sale methods, brands, banks and establishment ids, and the LiveData streams the UI
 * observes. Selections flow one way through applyFilters, which narrows establishments by the
 * three chosen lists and sets their flags. They flow the other way through updateFilterOptions,
 * which rebuilds the lists from the flagged establishments. buildSubHeaders then turns the lists
 * and repository sizes into one header text per section. The establishments section keeps its full
 * row list, so search can narrow what is posted while applyFilter still applies every checked row.
 */
package app.establishment.filter

import analytics.AnalyticsTracker
import analyticsevents.FiltroEstablecimientosEvents
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import app.filter.ui.MainFilterItem
import com.melvalor.core_app.domain.entity.establishment.EstablishmentsData
import com.melvalor.core_app.domain.entity.establishment.FilterEstablishmentData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.R
import ui.base.AnalyticsViewModel

class CyveRioViewModel(
    analytics: AnalyticsTracker,
    internal val establishmentsRepository: EstablishmentRepository,
    internal val repository: CyveRioRepository
) : AnalyticsViewModel(analytics) {

    companion object {
        /**
         * Flag stored for a section whose selection is empty, so it adds nothing to count; a
         * section with a selection stores 1.
         */
        const val DEFAULT_FLAG = 0
    }

    internal val filterEventsMutable : MutableLiveData<LiveDataEvent<Pair<List<FilterEstablishmentData>, List<EstablishmentsData>>>> = MutableLiveData<LiveDataEvent<Pair<List<FilterEstablishmentData>, List<EstablishmentsData>>>>()
    /**
     * Public view of the same instance as filterEventsMutable, typed MutableLiveData, so observers
     * can post to it too; the other pairs below follow the same pattern.
     */
    val filterEvents: MutableLiveData<LiveDataEvent<Pair<List<FilterEstablishmentData>, List<EstablishmentsData>>>> = filterEventsMutable

    internal val subHeadersMutable : MutableLiveData<List<SubHeaderText>> = MutableLiveData<List<SubHeaderText>>()
    val subHeaders: MutableLiveData<List<SubHeaderText>> = subHeadersMutable

    internal val saleMethodItemsMutable : MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = MutableLiveData<LiveDataEvent<List<MainFilterItem>>>()
    val saleMethodItems: MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = saleMethodItemsMutable

    internal val brandItemsMutable : MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = MutableLiveData<LiveDataEvent<List<MainFilterItem>>>()
    val brandItems: MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = brandItemsMutable

    internal val bankItemsMutable : MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = MutableLiveData<LiveDataEvent<List<MainFilterItem>>>()
    val bankItems: MutableLiveData<LiveDataEvent<List<MainFilterItem>>> = bankItemsMutable

    internal val establishmentItemsMutable : MutableLiveData<LiveDataEvent<List<FilterEstablishmentData>>> = MutableLiveData<LiveDataEvent<List<FilterEstablishmentData>>>()
    val establishmentItems: MutableLiveData<LiveDataEvent<List<FilterEstablishmentData>>> = establishmentItemsMutable

    internal val resetEventMutable : MutableLiveData<LiveDataEvent<Unit>> = MutableLiveData<LiveDataEvent<Unit>>()
    val resetEvent: MutableLiveData<LiveDataEvent<Unit>> = resetEventMutable

    // Each tracker logs its event only on first access
    val saleMethodTracker by lazy {
        // lazy uses synchronized initialization by default, so concurrent first reads still log
        // only once.
        logGoogleAnalytics(FiltroEstablecimientosEvents.modalidadTapEvent.build(), null)
    }

    val brandTracker by lazy {
        logGoogleAnalytics(FiltroEstablecimientosEvents.marcaTapEvent.build(), null)
    }

    val bankTracker by lazy {
        logGoogleAnalytics(FiltroEstablecimientosEvents.bancoTapEvent.build(), null)
    }

    val establishmentTracker by lazy {
        logGoogleAnalytics(FiltroEstablecimientosEvents.establecimientoTapEvent.build(), null)
    }

    val filterTracker by lazy {
        logGoogleAnalytics(FiltroEstablecimientosEvents.establecimientoBuscadoEvent.build(), null)
    }

    /**
     * Maps a section's string resource id to 0 or 1 and is written only by putHeaderFlag; a
     * repeated section overwrites its entry and insertion order is kept.
     */
    internal var headerFlags: LinkedHashMap<Int, Int> = LinkedHashMap()
    /**
     * Replaced as a whole only by selectEstablishments; the other methods read it or change its
     * items' isSelected flags.
     */
    internal var establishments = listOf<EstablishmentsData>()

    /**
     * An empty list means applyFilters puts no constraint on that field.
     */
    internal var selectedSaleMethods: List<String> = listOf()
    internal var selectedBrands: List<String> = listOf()
    internal var selectedBanks: List<String> = listOf()
    internal var selectedEstablishmentIds: List<String> = listOf()

    /**
     * Narrows establishments in three passes, each skipped when its list is empty, then flags
     * every establishment that survived all three. Example: sale methods [A], brands empty and
     * banks [X] keep only establishments with method A and bank X. Membership uses contains, so it
     * depends on EstablishmentsData equality.
     */
    fun applyFilters() {
        val filterByMethod = establishments.filter {
            selectedSaleMethods.isEmpty() || selectedSaleMethods.contains(it.saleMethod)
        }

        val filterByBrand = filterByMethod.filter {
            selectedBrands.isEmpty() || selectedBrands.contains(it.brand)
        }

        val filterByBank = filterByBrand.filter {
            selectedBanks.isEmpty() || selectedBanks.contains(it.bank)
        }

        establishments.forEach { establishment ->
            establishment.isSelected = filterByBank.contains(establishment)
        }

        // The ids are recomputed from the new flags, so any earlier id choice is replaced.
        selectedEstablishmentIds = establishments.filter { it.isSelected }.map { it.idEstablishment }
    }

    /**
     * Uses four repository sizes as the sections' totals; postValue lets this run off the main
     * thread.
     */
    suspend fun buildSubHeaders() {

        val saleMethodHeader = buildSubHeaderText(
            section = R.string.filter_header_sale_method,
            total = repository.getCategories().size,
            selected = selectedSaleMethods,
            allTextRes = R.string.selected_all_sale_method
        )

        val brandsHeader = buildSubHeaderText(
            section = R.string.filter_header_brand,
            total = repository.getCities().size,
            selected = selectedBrands,
            allTextRes = R.string.selected_all_brand
        )

        val banksHeader = buildSubHeaderText(
            section = R.string.filter_header_bank,
            total = repository.getProvinces().size,
            selected = selectedBanks,
            allTextRes = R.string.selected_all_bank
        )

        // Counts the flagged establishments rather than selectedEstablishmentIds, so it reflects
        // the latest flag changes.
        val establishmentsHeader = buildSubHeaderText(
            section = R.string.filter_header_establishment,
            total = repository.getFilteredEstablishments().size,
            selected = establishments.filter { it.isSelected }.map { it.idEstablishment },
            allTextRes = R.string.selected_all_establishment
        )


        val headers = listOf(
            saleMethodHeader,
            brandsHeader,
            banksHeader,
            establishmentsHeader
        )
        // This list order fixes the order of the headers the UI receives.
        subHeadersMutable.postValue(headers)
    }

    /**
     * Inverse of applyFilters: each list gets the distinct values of the flagged establishments in
     * first-seen order. With nothing flagged, all four lists become empty, which applyFilters
     * reads as no constraint.
     */
    fun updateFilterOptions() {
        val selected = establishments.filter { it.isSelected }
        selectedSaleMethods = selected.distinctBy { it.saleMethod }.map { it.saleMethod }
        selectedBrands = selected.distinctBy { it.brand }.map { it.brand }
        selectedBanks = selected.distinctBy { it.bank }.map { it.bank }
        selectedEstablishmentIds = selected.distinctBy { it.idEstablishment }.map { it.idEstablishment }
    }

    /**
     * Branches are tried in order and the first match wins. Example: with total 5, selected [b1,
     * b2, b3] passes the first four checks and yields type_selected_count with count 3, while five
     * selected values yield the all text.
     */
    private fun buildSubHeaderText(
        selected: List<String>,
        @StringRes section: Int,
        total: Int,
        @StringRes allTextRes: Int
    ) = when {
        selected.contains("Todas") || selected.size >= total ->
            SubHeaderText(
                section = section,
                text = allTextRes
            )
        // Here text is the chosen value itself as a String; every other branch puts a string
        // resource id in text.
        selected.size == 1 ->
            SubHeaderText(
                section = section,
                text = selected.first()
            )
        // For sale methods, more than one choice shows the empty title instead of a count.
        section == R.string.filter_header_sale_method && selected.size > 1 ->
            SubHeaderText(
                section = section,
                text = R.string.empty_title
            )
        // Reached only when total is above zero, because an empty list with total 0 already
        // matched the first branch.
        selected.isEmpty() ->
            SubHeaderText(
                section = section,
                text = R.string.empty_title
            )
        else ->
            SubHeaderText(
                section = section,
                text = R.string.type_selected_count,
                count = selected.size
            )
    }

    /**
     * A null selected leaves every flag unchanged and only stores preLoad and reposts the rows.
     * Otherwise a row ends up checked only when it is not eligible.
     */
    fun selectEstablishments(
        filterData: List<FilterEstablishmentData>,
        preLoad: List<EstablishmentsData>,
        selected: Boolean?
    ) {
        selected?.let { flag ->
            filterData.forEach { item ->
                item.isSelected = flag && !item.isEligible
                // The first filter tests item, not each establishment, so for an eligible row no
                // establishment changes; for any other row, the establishments sharing its id get
                // flag.
                preLoad.filter{ !item.isEligible }.filter { it.idEstablishment == item.idEstablishment }.forEach {
                    it.isSelected = flag
                }
            }
        }
        // preLoad becomes the list the other methods work on, even when selected is null.
        establishments = preLoad
        establishmentItemsMutable.postValue(LiveDataEvent(filterData))
    }

    /**
     * The establishments section's form (main filter): [facturador] are the CUIT's establishments,
     * [identificadores] the rows shown; a non-null [selectAll] checks or clears every row.
     */
    @JvmName("selectEstablishmentsOfSection")
    fun selectEstablishments(
        facturador: List<EstablishmentsData>,
        identificadores: List<FilterEstablishmentData>,
        selectAll: Boolean?
    ) {
        // Both overloads erase to the same JVM signature of two Lists and a Boolean, hence the
        // JvmName. This one also keeps the full row list for search, clearFilter and applyFilter,
        // then delegates with the arguments reordered.
        allEstablishmentItems = identificadores
        selectEstablishments(identificadores, facturador, selectAll)
    }

    /** Every row of the establishments section, before a search narrows them. */
    private var allEstablishmentItems = listOf<FilterEstablishmentData>()

    /** Shows only the rows whose id or name contains [term] (ignoring case); empty shows them all. */
    fun search(term: String) {
        // isBlank makes a whitespace-only term show every row. allEstablishmentItems is left
        // untouched, so a later blank search restores the full list.
        val rows = allEstablishmentItems.filter {
            term.isBlank() || it.idEstablishment.contains(term, true) || it.fantasyName.contains(term, true)
        }
        establishmentItemsMutable.postValue(LiveDataEvent(rows))
    }

    /** Clears the section's choice: no row stays checked. */
    fun clearFilter() {
        // Clears the rows and the establishments alike, and posting the full list drops any search
        // narrowing.
        allEstablishmentItems.forEach { it.isSelected = false }
        establishments.forEach { it.isSelected = false }
        establishmentItemsMutable.postValue(LiveDataEvent(allEstablishmentItems))
    }

    /** Applies the rows checked in the section to the filter. */
    fun applyFilter() {
        // Reads the full row list, not the searched subset, so checked rows hidden by a search
        // still count. The ids are set before applySelection is launched in viewModelScope.
        updateSelection(allEstablishmentItems)
        viewModelScope.launch { applySelection() }
    }

    /** The section header's state: its title and whether nothing is chosen. */
    val headerState by lazy { MutableLiveData<Pair<Int, Boolean>>() }

    /** Updates the header of [section]; [isEmpty] shows its empty-selection form. */
    fun updateHeader(@StringRes section: Int, isEmpty: Boolean) {
        // The flag is stored before the post, so count already includes this section when
        // observers react.
        putHeaderFlag(section, isEmpty)
        headerState.postValue(section to isEmpty)
    }

    /** How many sections (sale method, brand, bank) have a selection: the header's badge. */
    val count: Int get() = headerFlags.values.sum()

    /** Loads the CUIT's establishments and the sections' headers. */
    fun loadFilters() {
        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { FilterLoadCoroutine(this@CyveRioViewModel).invoke(this) }
    }

    /** The establishments chosen one by one replace the sections' selection. */
    suspend fun applySelection() = coroutineScope { ApplySelectionLambda(this@CyveRioViewModel).invoke(this) }

    /** The establishments section's choice, kept until it is applied. */
    fun updateSelection(selection: List<FilterEstablishmentData>) {
        // Only the ids are kept; the rows' flags are not copied onto establishments here.
        selectedEstablishmentIds = selection.filter { it.isSelected }.map { it.idEstablishment }
    }

    /**
     * The [provinces] keys (sale methods, brands, banks or establishment ids) that the current
     * selection leaves out, keyed by [bankSelector] (see ComputeFilteredEstablishments).
     */
    suspend fun computeFilteredEstablishments(
        provinces: List<String>,
        saleMethods: ((EstablishmentsData) -> String)?,
        saleMethodSelector: (EstablishmentsData) -> String,
        brandSelector: (EstablishmentsData) -> String,
        bankSelector: (EstablishmentsData) -> String
    ): List<String> = coroutineScope {
        // coroutineScope returns only after every coroutine started inside it finishes.
        // saleMethods is passed before provinces, unlike this method's own parameter order.
        ComputeFilteredEstablishments(
            this@CyveRioViewModel, saleMethods, provinces, saleMethodSelector, brandSelector, bankSelector
        ).invoke(this)
    }

    fun putHeaderFlag(section: Int, expanded: Boolean) {
        // expanded true, which updateHeader passes for an empty section, stores 0 and false stores
        // 1. With three sections, two of them non-empty, count is 2.
        headerFlags[section] = if (expanded) DEFAULT_FLAG else 1
    }

    /**
     * text holds a string resource id, or the chosen value for a single choice; count is set only
     * with type_selected_count.
     */
    data class SubHeaderText(val section:Int, val text: Any, val count: Int? = null)
}
