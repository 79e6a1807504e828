/*
 * Loads pages of unified (presented) or online movements for the movements screen, tracks the
 * disclaimer timing of each tab and turns every posted state into per-tab results and filter
 * chips. Every public load entry goes through the companion's loadMovements into the six-argument
 * fetchMovements. That method awaits the favorite establishment IDs, then starts the selected
 * tab's disclaimer fetch and its page loader, each of which receives this view model. Page loads
 * run under fetchJob so a reset can cancel them together, while the count loader and the
 * disclaimer fetches run directly in viewModelScope. movementsState is the single stream the three
 * mediators read.
 */
package com.melvalor.home.di.movements

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import app.filters.FilterChipAdapter.FilterItem
import api.MovementsApi
import app.analytics.events.MovementEvents
import app.domain.repository.AccountRepository
import app.domain.repository.CyveRioRepository
import app.domain.repository.EstablishmentRepository
import app.domain.result.ApiError
import app.domain.result.onFailureSuspend
import app.domain.result.onSuccessSuspend
import app.movements.lambdas.FetchDisclaimerLambda
import app.movements.lambdas.LoadMovementsJob
import app.movements.lambdas.MovementsCountLoader
import app.movements.lambdas.MovementsLoadAction
import app.movements.lambdas.ResetDisclaimerTimeHideReference
import app.movements.lambdas.SetDisclaimerDuration
import app.movements.lambdas.SetDisclaimerDurationLambda
import app.movements.lambdas.SetDisclaimerTimeShowReference
import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.core_app.domain.entity.disclaimer.toDuration
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.home.domain.entity.movements.MovementsData
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementData
import com.melvalor.home.di.movements.TransactionViewModel.MovementsType.ON_LINE
import com.melvalor.home.di.movements.TransactionViewModel.MovementsType.UNIFIED
import com.dorvelor.mobile.comercios.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import movements.adapter.TransactionSection
import movements.state.MovementsState
import movements.state.UnifiedMovementsState
import remoteconfig.RemoteConfigRepository
import ui.base.AnalyticsViewModel
import ui.base.ServiceResult

/**
 * The repositories are public properties: fetchMovements uses establishmentsRepository for
 * favorite IDs and the establishments check, and authenticationRepository for the access token.
 * The disclaimer checks and the tutorial check use transactionRepository.
 */
class TransactionViewModel(
    analytics: AnalyticsTracker,
    val remoteConfigUseCase: RemoteConfigRepository,
    val transactionRepository: MovementsApi,
    val establishmentsRepository: EstablishmentRepository,
    val authenticationRepository: AccountRepository,
    val mainFilterRepository: CyveRioRepository
) : AnalyticsViewModel(analytics) {

    /**
     * Chooses which tab a load targets; the companion's loadMovements defaults to UNIFIED when no
     * tab is passed.
     */
    @Keep
    enum class MovementsType {
        UNIFIED, ON_LINE
    }

    /**
     * Rows of the unified tab; here they are only emptied, on every reset in fetchMovements, so
     * any filling happens in the loaders that receive this view model.
     */
    val unifiedMovements = arrayListOf<UnifiedMovementData>()
    /**
     * Rows of the online tab, cleared together with unifiedMovements on any reset, whichever tab
     * is loading.
     */
    val onlineMovements = arrayListOf<MovementsData>()
    /**
     * Parent of the page loads. It is a child of the viewModelScope job, so it ends when the view
     * model is cleared. As a SupervisorJob, one failed load does not cancel its siblings or
     * fetchJob itself.
     */
    private val fetchJob = SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * Show and hide times of the unified disclaimer, read by isDisclaimerEnabled; it is a var, so
     * whatever holds this view model can replace the default instance.
     */
    var unifiedDisclaimerDuration = DisclaimerDuration()
    /**
     * Online counterpart, read by pollTransactions.
     */
    var onlineDisclaimerDuration = DisclaimerDuration()

    val loadingProgress = MutableLiveData<Int>()
    /**
     * The one stream the three mediators below translate; each mediator ignores any value that
     * matches none of its branches.
     */
    val movementsState = MutableLiveData<ServiceResult>()
    /**
     * One-off outcomes that are not rows: Success when a load is skipped, ErrorServices when the
     * favorite IDs fail, and the tutorial request.
     */
    val events = MutableLiveData<ServiceResult>()
    val filterCount = MutableLiveData<Int>()

    /**
     * One tab's outcome as the movements screen reads it: the rows to show, or the error of the
     * last load. An empty result has no rows and no error.
     */
    data class MovementsResult(
        val movements: List<TransactionSection> = emptyList(),
        val error: ApiError? = null
    )

    /**
     * True while a page loads: the toggle every load switches on at its reset and off on every
     * outcome.
     */
    val loadingState: LiveData<Boolean>
        get() = isEnabled

    /**
     * Online outcomes, read from movementsState. A failed load is published to both tabs; the
     * screen shows it on the tab that is selected.
     */
    val onlineMovementsResult = MediatorLiveData<MovementsResult>().apply {
        // A unified state matches no branch here and leaves this value as it was, so loading the
        // other tab does not blank the online result.
        addSource(movementsState) { state ->
            when (state) {
                is MovementsState.Success -> value = MovementsResult(state.movementsSection)
                is MovementsState.Empty, is MovementsState.FilterEmpty -> value = MovementsResult()
                is ServiceResult.ErrorServices -> value = MovementsResult(error = state.error)
            }
        }
    }

    /**
     * Presented (unified) outcomes, read from movementsState like onlineMovementsResult.
     */
    val unifiedMovementsResult = MediatorLiveData<MovementsResult>().apply {
        // FilterDateEmpty exists only among the unified states and, like Empty and FilterEmpty,
        // yields a result with no rows and no error.
        addSource(movementsState) { state ->
            when (state) {
                is UnifiedMovementsState.Success -> value = MovementsResult(state.transactionSection)
                is UnifiedMovementsState.Empty,
                is UnifiedMovementsState.FilterEmpty,
                is UnifiedMovementsState.FilterDateEmpty -> value = MovementsResult()
                is ServiceResult.ErrorServices -> value = MovementsResult(error = state.error)
            }
        }
    }

    /**
     * The chips of the filters the last load applied (empty when none was applied).
     */
    val activeFilters = MediatorLiveData<List<FilterItem>>().apply {
        // ErrorServices matches no branch, so after a failure the chips of the last non-error
        // state stay; either tab's Empty clears them.
        addSource(movementsState) { state ->
            when (state) {
                is UnifiedMovementsState.Success -> value = state.filtersChips
                is UnifiedMovementsState.FilterEmpty -> value = state.filtersChips
                is UnifiedMovementsState.FilterDateEmpty -> value = state.filtersChips
                is UnifiedMovementsState.Empty -> value = emptyList()
                is MovementsState.Success -> value = state.filtersChips
                is MovementsState.FilterEmpty -> value = state.filtersChips
                is MovementsState.Empty -> value = emptyList()
            }
        }
    }

    /**
     * Logs an analytics event; navigation, when given, runs after it.
     */
    fun sendEvent(event: GoogleAnalyticsEvent, navigation: (() -> Unit)?) =
        logGoogleAnalytics(event, navigation)

    /**
     * Reloads the selected tab from page 0 with the given filters.
     */
    fun loadMovements(
        shouldFetch: Boolean,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType
    ) = Companion.loadMovements(this, shouldFetch, filters, movementsSelection)

    /**
     * [loadMovements] as the fragment-result router calls it after the main filter: [connection]
     * tells whether to fetch.
     */
    fun loadTransactions(
        connection: Boolean,
        filterData: HashMap<String, FilterData>,
        movementsType: MovementsType
    ) = loadMovements(connection, filterData, movementsType)

    /**
     * [loadMovements] as the movements tab listener calls it: [idUser] tells whether to fetch.
     */
    fun getMovements(
        idUser: Boolean,
        activeFilters: HashMap<String, FilterData>,
        movementsType: MovementsType
    ) = loadMovements(idUser, activeFilters, movementsType)

    /**
     * The first load of the selected tab: page 0 with the default page size.
     */
    fun fetchMovements(
        shouldFetch: Boolean,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType
    ) = Companion.loadMovements(this, shouldFetch, filters, movementsSelection)

    /**
     * Whether the presented-movements disclaimer row goes at the top of the list.
     */
    fun isDisclaimerEnabled() = transactionRepository.isWithinWindow(
        start = transactionRepository.nextRange().first,
        windowDuration = unifiedDisclaimerDuration.disclaimer.show.toDuration(),
        end = transactionRepository.nextRange().second,
        pollingInterval = unifiedDisclaimerDuration.disclaimer.hide.toDuration(),
        referenceShow = SetDisclaimerTimeShowReference(transactionRepository),
        referenceHide = ResetDisclaimerTimeHideReference(transactionRepository)
    )

    companion object {

        // The same window check as isDisclaimerEnabled but with onlineDisclaimerDuration;
        // nextRange is called once for the start and again for the end.
        fun pollTransactions(model: TransactionViewModel): Boolean {
            return model.transactionRepository.isWithinWindow(
                start = model.transactionRepository.nextRange().first,
                windowDuration = model.onlineDisclaimerDuration.disclaimer.show.toDuration(),
                end = model.transactionRepository.nextRange().second,
                pollingInterval = model.onlineDisclaimerDuration.disclaimer.hide.toDuration(),
                referenceShow = SetDisclaimerTimeShowReference(model.transactionRepository),
                referenceHide = ResetDisclaimerTimeHideReference(model.transactionRepository)
            )
        }

        // Turns every public load entry into a first-page request: for example loadMovements(vm,
        // true, filters, ON_LINE) becomes fetchMovements(true, 0, 20, true, filters, ON_LINE).
        fun loadMovements(
            model: TransactionViewModel,
            shouldFetch: Boolean,
            filters: HashMap<String, FilterData>,
            movementsSelection: MovementsType = UNIFIED,
            pageSize: Int = 20,
            reset: Boolean = true
        ) {
            // The page is fixed at 0 here, so only a direct call to the six-argument
            // fetchMovements can ask for a later page or skip the reset.
            model.fetchMovements(
                shouldFetch,
                0,
                pageSize,
                reset,
                filters,
                movementsSelection
            )
        }
    }

    /**
     * Runs one page load in a fixed order: the skip check, then the optional reset, then a
     * coroutine that awaits the favorite IDs before choosing a loader, so no loader starts without
     * them.
     */
    fun fetchMovements(
        shouldFetch: Boolean,
        page: Int,
        pageSize: Int,
        reset: Boolean,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType,
    ) {
        // With shouldFetch false nothing is cancelled, cleared or loaded, and the loading toggle
        // is not touched; the screen only gets Success on events.
        if (!shouldFetch) {
            events.value = ServiceResult.Success
            return
        }

        // A reset cancels the earlier loads and empties both lists before the first page arrives,
        // so results from a previous filter or tab never mix with new ones. Without a reset, later
        // pages are added to what is already there.
        if (reset == true) {
            // cancelChildren rather than cancel, so fetchJob stays active and the launches below
            // can still attach to it.
            fetchJob.cancelChildren()
            unifiedMovements.clear()
            onlineMovements.clear()
            // Only a reset turns loading on here, so a later page requested with reset false shows
            // no indicator from this method.
            updateToggle(true, false)
        }

        viewModelScope.launch(fetchJob) {
            // The favorite IDs are requested before anything else because every branch below needs
            // them.
            val _favoriteIds = async { establishmentsRepository.getFavoriteIds() }

            // Launched in viewModelScope, not fetchJob, so a later reset does not cancel the count
            // load; the loader is invoked with this inner coroutine's scope.
            viewModelScope.launch {
                MovementsCountLoader(
                    viewModel = this@TransactionViewModel
                )(this)
            }

            // On failure neither tab's loader nor its disclaimer fetch is started.
            _favoriteIds.await()
                .onSuccessSuspend<List<String>> { _ids ->

                    when (movementsSelection) {
                        UNIFIED -> {
                            // Outside fetchJob, so a reset does not stop the disclaimer fetch. The
                            // unified tab uses its own code with SetDisclaimerDuration as handler;
                            // the online branch uses another code with
                            // SetDisclaimerDurationLambda.
                            viewModelScope.launch {
                                FetchDisclaimerLambda(
                                    scope = this,
                                    viewModel = this@TransactionViewModel,
                                    code = "disclaimer_duration_transaction",
                                    onResult = SetDisclaimerDuration(viewModel = this@TransactionViewModel)
                                )()
                            }

                            //  llamo a la version unificada de movimientos
                            viewModelScope.launch(fetchJob) {
                                // The launch names fetchJob as its parent instead of the enclosing
                                // coroutine, so a reset's cancelChildren reaches this loader
                                // directly.
                                MovementsLoadAction(

                                    filters = filters,

                                    viewModel = this@TransactionViewModel,

                                    establishmentIds = _ids.orEmpty(),

                                    page = page,

                                    pageSize = pageSize
                                )()
                            }
                        }
                        ON_LINE -> {
                            //  segun el resultado se envia el token o los ids
                            val (_establishmentsIds, _tokenUniqueIdentifier) =
                                if (async { establishmentsRepository.hasEstablishments() }.await()) {
                                    // With establishments, the loader gets the access token and no
                                    // IDs, which orEmpty turns into an empty filter list. Without
                                    // them it gets the favorite IDs and a null token.
                                    null to authenticationRepository.getAccessToken()
                                } else {
                                    _ids to null
                                }

                            viewModelScope.launch {
                                FetchDisclaimerLambda(
                                    scope = this,
                                    viewModel = this@TransactionViewModel,
                                    code = "disclaimer_duration_transaction_online",
                                    onResult = SetDisclaimerDurationLambda(
                                        viewModel = this@TransactionViewModel
                                    )
                                )()
                            }

                            viewModelScope.launch(fetchJob) {
                                // Whichever branch was taken above decides whether cuit carries
                                // the token or null.
                                LoadMovementsJob(

                                    viewModel = this@TransactionViewModel,

                                    page = page,

                                    pageSize = pageSize,

                                    filters = _establishmentsIds.orEmpty(),

                                    cuit = _tokenUniqueIdentifier,
                                )()
                            }
                        }
                    }

                }.onFailureSuspend { _error ->
                    events.value = ServiceResult.ErrorServices(ApiError(code = _error.httpCode, message = _error.errorMessage))

                    /** ocultar el loading */
                    updateToggle(false, false)
                }
        }
    }

    /**
     * Retry path after an error: it logs the selected tab's retry event first, then reloads the
     * first page with a reset.
     */
    fun refreshMovements(
        shouldFetch: Boolean,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType,
    ) {
        logGoogleAnalytics(
            when (movementsSelection) {
                UNIFIED -> {
                    MovementEvents.movimientosPresentadosErrorRecargar.build()
                }
                ON_LINE -> {
                    MovementEvents.movimientosEnLineaErrorRecargar.build()
                }
            },
            null
        )

        // With the named model argument this resolves to the companion's loadMovements, so the
        // retry uses page 0, page size 20 and reset true.
        loadMovements(
            model = this,
            shouldFetch = shouldFetch,
            filters = filters,
            movementsSelection = movementsSelection
        )
    }

    /**
     * Posts the tutorial layouts only when the repository reports no active session. They go on
     * events rather than movementsState, so the result mediators never see them.
     */
    fun checkTutorial() {
        viewModelScope.launch {
            val sessionActive = transactionRepository.checkSessionActive()
            if (!sessionActive) {
                events.value =
                    MovementsState.ShowTutors(listOf(R.layout.item_tutor_movements))
            }
        }
    }
}
