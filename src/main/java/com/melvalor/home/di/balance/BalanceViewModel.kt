/*
 * Loads paged balances for a chosen period and publishes each outcome as a one-shot LiveDataEvent
 * on the state stream, while the details of a single balance go out on a separate events stream.
 * fetchBalances stores the period, can clear earlier results, and then starts a coroutine. It asks
 * for favorite and selected establishment ids in parallel and hands the built filter data to
 * loadBalances, which calls the repository. Pages pile up in the balances set until a reset. The
 * period strategy is rebuilt from period on every createPeriodData call, so period has to be set
 * before anything that reads the strategy.
 */
package com.melvalor.home.di.balance

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import api.SessionApi
import app.balance.BadgeCountLambda
import app.balance.BalanceLoadLambda
import app.balance.BalanceAdapter.DisplayMode
import app.balance.PeriodStrategyFactory
import app.domain.repository.EstablishmentRepository
import app.domain.repository.CyveRioRepository
import app.filters.FilterChipAdapter
import app.filters2.amountQuery
import app.filters2.getAmountFilter
import app.welmenia.filter.LiquidationScreenConfig
import app.ui.pagination.LoadMoreScrollListener
import app.ui2.DateUtils2
import balance.state.BalanceDetailsState
import balance.state.ServicesBalanceState
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.balance.BalancesContent
import com.melvalor.home.domain.entity.balance.BalancesData
import com.melvalor.home.domain.entity.balance.WelmeniaContent
import com.dorvelor.mobile.comercios.R
import app.domain.result.ApiResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

class BalanceViewModel(
    analytics: AnalyticsTracker,
    val balanceRepository: SessionApi,
    val establishmentsRepository: EstablishmentRepository,
    private val factoryPeriod: PeriodStrategyFactory,
    val mainFilterRepository: CyveRioRepository
) : AnalyticsViewModel(analytics) {


    /**
     * Only read once, as the starting value of period; assigning it later does not change period,
     * and the observable handler does nothing.
     */
    var currentPeriod: FilterPeriod = FilterPeriod.DAILY
    var period: FilterPeriod by Delegates.observable(currentPeriod) { _, _, _ -> }
        private set
    /**
     * Because this is a set, an item equal to one already held (by its equals) is not added again
     * when pages overlap; mutableSetOf keeps insertion order.
     */
    val balances: MutableSet<BalancesData> = mutableSetOf()
    val pageLiveData = MutableLiveData<Int>()
    /**
     * Holds the latest load so that a reset can cancel it; without a reset, a new load replaces
     * the reference and the earlier job is not cancelled.
     */
    private var balancesJob: Job? = null


    /**
     * Mutable and public, so code outside this class can also push state events.
     */
    val mutableStateLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val stateLiveData: LiveData<LiveDataEvent<ServiceResult>>
        get() = mutableStateLiveData

    private val mutableEventsLiveData = MutableLiveData<LiveDataEvent<ServiceResult>>()
    val eventsLiveData: LiveData<LiveDataEvent<ServiceResult>>
        get() = mutableEventsLiveData

    /**
     * The enum value is the period string sent to the balances request.
     */
    @Keep
    enum class FilterPeriod(val value: String) {
        DAILY("daily"),
        MONTHLY("monthly")
    }



    private suspend fun loadBalances(
        model: BalanceViewModel,
        period: FilterPeriod,
        page: Int,
        pageSize: Int,
        summary: String?,
        amountQuery: String?,
        filters:List<FilterChipAdapter.FilterItem>?,
        establishmentIds:List<String>?,
        establishmentSelected:String?
    ) {
        // The mode is UNIQUE only when exactly one favorite id is given: ["a"] gives UNIQUE, while
        // null, an empty list or ["a","b"] give ALL.
        val mode = if(establishmentIds?.size == 1) {
            DisplayMode.UNIQUE
        } else {
            DisplayMode.ALL
        }
        when (val result = model.balanceRepository.sendVerification(
            page = page,
            pageSize = pageSize,
            period = period.value,
            filterSummary = summary,
            amount = amountQuery,
            query = EstablishmentQuery.getQuery(establishmentIds)
        )) {
            is ApiResult.Success -> {
                val balancesContent = result.value
                // An empty page counts as filter-empty only when a summary or amount filter was
                // applied; with no filters, an empty page takes the success branch and re-emits
                // the list unchanged.
                if (balancesContent.balances.isEmpty() &&
                    (summary != null || amountQuery != null )) {
                    model.createPeriodData().reset()

                    model.mutableStateLiveData.value = LiveDataEvent(
                        ServicesBalanceState.FilterEmpty(
                            filters = filters,
                            titleScreen = R.string.home_empty_filter_liquidation
                        )
                    )
                } else {
                    // Adding before emitting makes the state carry every page so far: page 0 with
                    // 20 items then page 1 with 20 items emits 40.
                    model.balances.addAll(balancesContent.balances)

                    // Paging metadata from the response, passed on so the list's scroll listener
                    // can decide whether to load more.
                    val scrollData = LoadMoreScrollListener.ScrollData(
                        balancesContent.number, balancesContent.size,
                        balancesContent.totalElements, balancesContent.totalPages
                    )

                    model.mutableStateLiveData.value = LiveDataEvent(
                        ServicesBalanceState.ServicesSuccessfulBalancesState(
                            establishmentSelected = mode,
                            infiniteScrollData = scrollData,
                            balancesDataList = model.balances.toList(),
                            brand = establishmentSelected,
                            filters = filters,
                            balancePeriod = model.createPeriodData()
                        )
                    )
                }
            }

            is ApiResult.Failure -> {
                // Only a period-specific title is emitted; the error from the failure is not
                // passed on.
                model.mutableStateLiveData.value = LiveDataEvent(
                    ServicesBalanceState.ErrorServicesBalance(
                        titleScreen = model.createPeriodData().getErrorResId()
                    )
                )
            }
        }
    }

    /**
     * Fetches one page of details for a single balance and reports it on eventsLiveData, so the
     * balance list state is left as it is.
     */
    suspend fun loadWelmenia(
        model: BalanceViewModel,
        establishmentId: String,
        page: Int,
        pageSize: Int,
        balancesData: BalancesData,
        displayMode: DisplayMode,
        establishmentIds:List<String>?
    ) {
        model.mutableEventsLiveData.value = when (val result = model.balanceRepository.submitRequest(
            establishmentId,
            page,
            pageSize,
            "equals,${DateUtils2.formatMillis(balancesData.date, model.createPeriodData().getApiDateFormat())}",
            establishmentsQuery = EstablishmentQuery.getQuery(establishmentIds)
        )) {
            is ApiResult.Success -> {
                LiveDataEvent(
                    BalanceDetailsState.BalanceDetailsSuccess(
                        balancesData = balancesData,
                        welmeniaContent = result.value,
                        establishmentSelected = displayMode
                    )
                )
            }

            is ApiResult.Failure -> {
                LiveDataEvent(ServiceResult.ErrorServices(result.error))
            }
        }
    }
    fun createPeriodData(): LiquidationScreenConfig = factoryPeriod.createStrategy(period)

    fun fetchBalances(balance: Boolean, period: FilterPeriod, pageCount: Int, pageSize: Int, filters:HashMap<String, FilterData>, isResetList:Boolean) {
        // Set before the early return, so a call with balance false still changes the period used
        // by later strategy calls.
        this.period = period

        // Si no se consultan los balances, se emite éxito y se sale
        if (!balance) {
            mutableStateLiveData.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        // Cancelling before clearing keeps the old job from appending its page into the cleared
        // set; Initial then tells observers the list is starting over.
        if (isResetList) {
            balancesJob?.cancel()
            balances.clear()
            mutableStateLiveData.value = LiveDataEvent(ServiceResult.Initial)
        }
        balancesJob = viewModelScope.launch {
            // Both requests start at once; the establishment ids are awaited first, then the
            // favorites.
            val asyncFavorites = async { establishmentsRepository.getFavoriteIds() }
            val asyncEstablishmentSelected: Deferred<ApiResult<List<String>>> =
                async { establishmentsRepository.getEstablishmentIds() }
            val establishmentSelected = asyncEstablishmentSelected.await()
            var localselect: String? = null
            when (establishmentSelected) {
                is ApiResult.Success -> {
                    // Only the first selected id is used as the brand; on failure it stays null
                    // and loading still goes on.
                    localselect = establishmentSelected.value.firstOrNull()
                }
                is ApiResult.Failure -> {}
            }

            when (val favorites = asyncFavorites.await()) {
                is ApiResult.Success -> {
                    // Launched directly on viewModelScope rather than as a child of this job, so
                    // cancelling balancesJob does not cancel the badge update.
                    viewModelScope.launch { BadgeCountLambda(this@BalanceViewModel)() }

                    val summary = createPeriodData().buildFilterSummary(filters)
                    val amountQuery = filters.getAmountFilter().amountQuery()
                    // This shadows the filter map with the chip list; summary and amount are
                    // computed from the map first, and swapping this order would hand them the
                    // wrong type.
                    val filters = createPeriodData().buildFilterItems(filters).filterNotNull()
                    // The favorite ids serve as the establishment ids for the query and decide the
                    // display mode.
                    loadBalances(
                        model = this@BalanceViewModel,
                        period = period,
                        page = pageCount, pageSize = pageSize, summary= summary, amountQuery= amountQuery,
                        filters = filters, establishmentIds =  favorites.value,
                        establishmentSelected = localselect
                    )
                }

                is ApiResult.Failure -> {
                    // A favorites failure stops the load here, and nothing is requested from the
                    // balances endpoint.
                    mutableStateLiveData.value = LiveDataEvent(ServiceResult.ErrorServices(favorites.error))
                }
            }
        }
    }

    /**
     * Opens a balance: the first page of its liquidations goes to eventsLiveData. Without network
     * nothing is requested and success is emitted, as in fetchBalances.
     */
    fun loadBalancesData(isConnected: Boolean, balancesData: BalancesData, displayMode: DisplayMode) {
        // The offline result goes to the state stream, not to eventsLiveData.
        if (!isConnected) {
            mutableStateLiveData.value = LiveDataEvent(ServiceResult.Success)
            return
        }
        viewModelScope.launch {
            BalanceLoadLambda(this@BalanceViewModel, 0, 40, balancesData, displayMode)(this)
        }
    }

}
