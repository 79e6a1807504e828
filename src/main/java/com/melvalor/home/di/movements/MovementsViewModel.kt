package com.melvalor.home.di.movements

import adapter.MovementsAdapter.MovementsItem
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
import remoteconfig.RemoteConfigUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import movementsdata.MovementsRepository
import java.util.ArrayList
import java.util.HashMap

class MovementsViewModel(
    analytics: AnalyticsTracker,
    private val remoteConfigUseCase: RemoteConfigUseCase,
    private val movementsRepository: MovementsRepository,
    private val establishmentsRepository: EstablishmentsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val mainFilterRepository: MainFilterRepository,
) : BaseViewModel(analytics) {

    private val displayedItems = arrayListOf<MovementsItem>()
    private val displayedData = arrayListOf<MovementsData>()

    private var transactionDisclaimerDuration: DisclaimerDuration = DisclaimerDuration()
    private var disclaimerDuration: DisclaimerDuration = DisclaimerDuration()

    val countLiveData = MutableLiveData<Int>()
    val eventLiveData = MutableLiveData<LiveDataEvent<MovementsViewEvent>>()

    fun fetchMovements(
        isConnected: Boolean,
        page: Int = 0,
        pageSize: Int = 40,
        reset: Boolean = true,
        filters: HashMap<String, FilterData>,
        movementsSelection: MovementsType = MovementsType.PRESENTED,
    ) {
        // Returns before any clearing, so previously displayed items survive an offline attempt.
        if (isConnected.not()) {
            eventLiveData.value = LiveDataEvent(MovementsViewEvent.Offline)
            return
        }
        // With reset false, accumulated items are kept and no Loading event is emitted; only the
        // first fetch of a list should pass true.
        if (reset) {
            displayedItems.clear()
            displayedData.clear()
            eventLiveData.value = LiveDataEvent(MovementsViewEvent.Loading)
        }
        viewModelScope.launch {
            // Establishments are fetched first because both branches depend on the result.
            val establishmentsJob = async { establishmentsRepository.fetchEstablishments() }
            // Launched on viewModelScope rather than the enclosing coroutine, so it is not its
            // child and is not cancelled with it. Nothing waits for it, so the disclaimer syncs
            // below may still see the previous durations.
            viewModelScope.launch { // coroutine sin join
                refreshDisclaimerDuration(this@MovementsViewModel)
            }
            val result = establishmentsJob.await()
            if (result is MovementsResult.Success) {
                when (movementsSelection){
                    MovementsType.PRESENTED -> {
                        syncDisclaimerDuration(
                            this@MovementsViewModel,
                            disclaimerName = "disclaimer_duration_transaction",
                            isSynchronized = onTransactionDisclaimer(this@MovementsViewModel)
                        )
                        viewModelScope.launch {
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
                        // This branch is reached for ON_LINE, the only other constant.
                        val authenticationJob = async { establishmentsRepository.requiresAuthentication() }
                        val authResult = authenticationJob.await()
                        // con autenticación se usa el token en lugar de la lista obtenida
                        val (establishments, token) = when (authResult) {
                            // Exactly one of establishments and token is non-null. The cast below
                            // must therefore accept a null list.
                            true -> null to authenticationRepository.getToken()
                            false -> result.data to null
                        }
                        syncDisclaimerDuration(
                            this@MovementsViewModel,
                            disclaimerName = "disclaimer_duration_transaction_online",
                            isSynchronized = onOnlineDisclaimer(this@MovementsViewModel)
                        )
                        viewModelScope.launch {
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
                // A result that is neither Success nor Error emits no event at all.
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

        fun buildMovementItems(
            movementsViewModel: MovementsViewModel,
            header: MovementsItem.Header,
            data: ArrayList<MovementsData>,
            headerNeedsUpdate: Boolean,
        ): ArrayList<MovementsItem> {
            // The header is included only when headerNeedsUpdate is true. For example, 3 data
            // entries with true give 4 items, with the header first.
            val newItems = arrayListOf<MovementsItem>()
            if(headerNeedsUpdate) newItems.add(header)
            val dataItems = data.map {MovementsItem.Entry(it)}
            newItems.addAll(dataItems)
            return newItems
        }

        /**
         * The pair's first value is checked against the show duration and its second against the
         * hide duration. The repository decides and fires onDisclaimerShow or onDisclaimerHide.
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
