/*
 * Loads pages of presented or online movements for the fetched establishments and publishes them
 * as view rows, with an optional disclaimer header. fetchMovements checks connectivity and may
 * reset the accumulated state and cancel pending loads. It then fetches establishments, picks the
 * disclaimer durations for the chosen type and launches the page load under fetchJob. Each
 * successful page is appended to displayedData and all rows are rebuilt, so the count and the
 * Success event cover every page since the last reset. Remote durations go through
 * transactionDisclaimerDuration into disclaimerDuration, which shouldShowDisclaimer reads when a
 * page arrives.
 */
package com.melvalor.home.di.movements

import movements.adapter.MovementsAdapter.MovementsItem
import analytics.AnalyticsTracker
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.MovementsViewEvent
import com.melvalor.core_app.domain.entity.disclaimer.DisclaimerDuration
import com.melvalor.core_app.domain.entity.disclaimer.toDuration
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.home.domain.entity.movements.MovementsData
import repository.AuthenticationRepository
import repository.EstablishmentsRepository
import repository.MainFilterRepository
import result.MovementsResult
import remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import movementsdata.MovementsRepository
import java.util.ArrayList
import java.util.HashMap

class MovementsViewModel(
    analytics: AnalyticsTracker,
    private val remoteConfigUseCase: RemoteConfigRepository,
    private val movementsRepository: MovementsRepository,
    private val establishmentsRepository: EstablishmentsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val mainFilterRepository: MainFilterRepository,
) : BaseViewModel(analytics) {

    /**
     * Rows last sent to the view; after each successful page they are replaced in full, not
     * appended to.
     */
    private val displayedItems = arrayListOf<MovementsItem>()
    /**
     * Holds every page loaded since the last reset; only a reset call of fetchMovements empties
     * it.
     */
    private val displayedData = arrayListOf<MovementsData>()
    /**
     * Child of the viewModelScope job, so loads under it end when that scope ends. Being a
     * SupervisorJob, a failing load does not cancel its siblings or the job. cancelChildren leaves
     * the job itself active, so new loads can still be launched under it after a reset.
     */
    private val fetchJob = SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * Presented-movement durations kept across fetches; onTransactionDisclaimer reads its show
     * time to decide whether they are already loaded.
     */
    private var transactionDisclaimerDuration: DisclaimerDuration = DisclaimerDuration()
    /**
     * Durations in use for the current selection, written by syncDisclaimerDuration before a page
     * load and read by shouldShowDisclaimer.
     */
    private var disclaimerDuration: DisclaimerDuration = DisclaimerDuration()

    /**
     * Counts movements, not rows, so the disclaimer header is never included.
     */
    val countLiveData = MutableLiveData<Int>()
    val eventLiveData = MutableLiveData<LiveDataEvent<MovementsViewEvent>>()

    /**
     * Pass reset = true for a first page and false for the pages after it. For example, page 0
     * with 40 items and then page 1 with reset false gives a count of 80.
     */
    fun fetchMovements(
        isConnected: Boolean,
        page: Int = 0,
        pageSize: Int = 40,
        reset: Boolean = true,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType = MovementsType.PRESENTED,
    ) {
        // When offline only Offline is emitted; displayed data and running loads stay as they
        // were.
        if (isConnected.not()) {
            eventLiveData.value = LiveDataEvent(MovementsViewEvent.Offline)
            return
        }
        // Pending loads are cancelled before the lists are emptied, so loads from an earlier
        // request are stopped before a new load starts filling the lists.
        if (reset) {
            fetchJob.cancelChildren()
            displayedItems.clear()
            displayedData.clear()
            eventLiveData.value = LiveDataEvent(MovementsViewEvent.Loading)
        }
        // Launched under fetchJob, so the next reset call cancels this whole chain, including the
        // page loads it starts.
        viewModelScope.launch(fetchJob) {
            val establishmentsJob = async { establishmentsRepository.fetchEstablishments() }
            // Runs in viewModelScope rather than fetchJob, so a reset does not cancel it, and
            // nothing below waits for it to finish.
            viewModelScope.launch { // coroutine sin join
                refreshDisclaimerDuration(this@MovementsViewModel)
            }
            // A failed establishments fetch ends the request with an Error event, and no page is
            // loaded.
            val result = establishmentsJob.await()
            if (result is MovementsResult.Success) {
                when (movementsSelection){
                    MovementsType.PRESENTED -> {
                        // Reuses the presented durations when they are already loaded, otherwise
                        // reads this name from remote config.
                        syncDisclaimerDuration(
                            this@MovementsViewModel,
                            disclaimerName = "disclaimer_duration_transaction",
                            isSynchronized = onTransactionDisclaimer(this@MovementsViewModel)
                        )
                        // The page load runs as a separate child of fetchJob, so this coroutine
                        // ends without waiting for it.
                        viewModelScope.launch(fetchJob) {
                            loadPresentedMovements(
                                filters,
                                this@MovementsViewModel,
                                result.data as List<*>,
                                page,
                                pageSize
                            )
                        }
                    }
                    else -> {
                        // This branch handles ON_LINE, the only other enum value.
                        val authenticationJob = async { establishmentsRepository.requiresAuthentication() }
                        val authResult = authenticationJob.await()
                        // con autenticación se usa el token en lugar de la lista obtenida
                        val (establishments, token) = when (authResult) {
                            true -> null to authenticationRepository.getToken()
                            false -> result.data to null
                        }
                        // onOnlineDisclaimer returns false, so this always reads the online
                        // durations from remote config.
                        syncDisclaimerDuration(
                            this@MovementsViewModel,
                            disclaimerName = "disclaimer_duration_transaction_online",
                            isSynchronized = onOnlineDisclaimer(this@MovementsViewModel)
                        )
                        viewModelScope.launch(fetchJob) {
                            loadOnlineMovements(
                                this@MovementsViewModel,
                                page,
                                pageSize,
                                establishments as List<*>?,
                                token
                            )
                        }
                    }
                }
            } else if (result is MovementsResult.Error) {
                eventLiveData.value = LiveDataEvent(MovementsViewEvent.Error(error = result.error))
            }
        }
    }

    @Keep
    enum class MovementsType {
        PRESENTED,
        ON_LINE
    }

    companion object{

        private const val PRESENTED_DISCLAIMER = "disclaimer_duration_transaction"

        /**
         * Reads the presented-movements disclaimer durations; they stay as they were when the
         * remote value is missing.
         */
        suspend fun refreshDisclaimerDuration(movementsViewModel: MovementsViewModel) {
            // A null remote value keeps the previous durations instead of replacing them with
            // defaults.
            movementsViewModel.remoteConfigUseCase.getDisclaimerDuration(PRESENTED_DISCLAIMER)?.let {
                movementsViewModel.transactionDisclaimerDuration = it
            }
        }

        /**
         * Whether the presented-movements durations are already loaded (-1 means not yet).
         */
        fun onTransactionDisclaimer(movementsViewModel: MovementsViewModel): Boolean =
            movementsViewModel.transactionDisclaimerDuration.disclaimer.show.time >= 0

        /**
         * The online durations are not kept apart, so they are always read again.
         */
        fun onOnlineDisclaimer(movementsViewModel: MovementsViewModel): Boolean = false

        /**
         * Puts the durations of [disclaimerName] in use: the loaded presented ones when
         * synchronized, otherwise the remote value (the defaults when it is missing).
         */
        suspend fun syncDisclaimerDuration(
            movementsViewModel: MovementsViewModel,
            disclaimerName: String,
            isSynchronized: Boolean
        ) {
            // When the sync flag is false and the remote value is missing, the defaults replace
            // any earlier durations.
            movementsViewModel.disclaimerDuration = if (isSynchronized) {
                movementsViewModel.transactionDisclaimerDuration
            } else {
                movementsViewModel.remoteConfigUseCase.getDisclaimerDuration(disclaimerName) ?: DisclaimerDuration()
            }
        }

        /**
         * Loads one page of presented movements for the establishments and shows every page
         * loaded so far.
         */
        suspend fun loadPresentedMovements(
            filters: HashMap<String, FilterData>,
            movementsViewModel: MovementsViewModel,
            establishments: List<*>,
            page: Int,
            pageSize: Int
        ) {
            showResult(
                movementsViewModel,
                movementsViewModel.movementsRepository.fetchPresentedMovements(filters, establishments, page, pageSize)
            )
        }

        /**
         * Loads one page of online movements, by establishments or by token, and shows every page
         * loaded so far.
         */
        suspend fun loadOnlineMovements(
            movementsViewModel: MovementsViewModel,
            page: Int,
            pageSize: Int,
            establishments: List<*>?,
            token: String?
        ) {
            showResult(
                movementsViewModel,
                movementsViewModel.movementsRepository.fetchOnlineMovements(page, pageSize, establishments, token)
            )
        }

        /**
         * A page is added to the displayed data and the rows are rebuilt, with the header when
         * the disclaimer shows; an error is reported as it is.
         */
        private fun showResult(movementsViewModel: MovementsViewModel, result: MovementsResult) {
            when (result) {
                is MovementsResult.Success -> {
                    // Elements that are not MovementsData are dropped without any error.
                    movementsViewModel.displayedData.addAll((result.data as List<*>).filterIsInstance<MovementsData>())
                    // Decided once for each arriving page, after the page is appended and before
                    // the rows are rebuilt.
                    val showDisclaimer = shouldShowDisclaimer(movementsViewModel)
                    val items = buildMovementItems(
                        movementsViewModel,
                        MovementsItem.Header(showDisclaimer),
                        movementsViewModel.displayedData,
                        headerNeedsUpdate = showDisclaimer
                    )
                    // The same list instance is refilled; the event below carries a copy made by
                    // toList, so the view is not affected by later rebuilds.
                    movementsViewModel.displayedItems.clear()
                    movementsViewModel.displayedItems.addAll(items)
                    // Set before the Success event, so observers of the count see the new total no
                    // later than the new rows.
                    movementsViewModel.countLiveData.value = movementsViewModel.displayedData.size
                    movementsViewModel.eventLiveData.value =
                        LiveDataEvent(MovementsViewEvent.Success(movementsViewModel.displayedItems.toList()))
                }
                is MovementsResult.Error ->
                    movementsViewModel.eventLiveData.value = LiveDataEvent(MovementsViewEvent.Error(result.error))
            }
        }

        /**
         * The header comes first and only when headerNeedsUpdate is true; then one Entry follows
         * for each data element, in order. Example: 3 movements with true give 4 items, and with
         * false give 3.
         */
        fun buildMovementItems(
            movementsViewModel: MovementsViewModel,
            header: MovementsItem.Header,
            data: ArrayList<MovementsData>,
            headerNeedsUpdate: Boolean,
        ): ArrayList<MovementsItem> {
            val newItems = arrayListOf<MovementsItem>()
            if(headerNeedsUpdate) newItems.add(header)
            val dataItems = data.map {MovementsItem.Entry(it)}
            newItems.addAll(dataItems)
            return newItems
        }

        /**
         * Reads messageDisplayStartTime twice, taking the disclaimer start from first and the
         * message start from second. The show and hide durations are converted with toDuration.
         * The repository's checkDisclaimerTiming makes the decision, with onDisclaimerShow and
         * onDisclaimerHide passed as callbacks.
         */
        fun shouldShowDisclaimer(movementsViewModel: MovementsViewModel): Boolean {
            val lastDisclaimerTime = movementsViewModel.movementsRepository.messageDisplayStartTime().first
            val minDuration = toDuration(movementsViewModel.disclaimerDuration.disclaimer.show)
            val lastMessageTime = movementsViewModel.movementsRepository.messageDisplayStartTime().second
            val maxDuration = toDuration(movementsViewModel.disclaimerDuration.disclaimer.hide)
            return movementsViewModel.movementsRepository.checkDisclaimerTiming(
                lastDisclaimerTime,
                minDuration,
                lastMessageTime,
                maxDuration,
                movementsViewModel.movementsRepository::onDisclaimerShow,
                movementsViewModel.movementsRepository::onDisclaimerHide
            )
        }

    }

}
