package app.movements.lambdas

import app.analytics.events.MovementEvents
import com.melvalor.core_app.domain.entity.disclaimer.toDuration
import com.melvalor.core_app.domain.entity.establishment.EstablishmentCuit
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.domain.entity.movements.MovementsContent
import com.dorvelor.mobile.comercios.R
import movements.adapter.TransactionSection
import movements.state.MovementsState
import result.onFailure
import result.onSuccess
import ui.base.ServiceResult

/**
 * Loads one page of online movements and publishes Empty, Success or Error to movementsLiveData;
 * loading is switched off on every outcome.
 */
class LoadMovementsJob(
    private val viewModel: TransactionViewModel,
    private val page: Int,
    private val pageSize: Int,
    private val filters: List<String>,
    private val cuit: String?
) {
    suspend operator fun invoke() {
        val query = EstablishmentQuery.getQuery(filters)
        val cuitQuery = EstablishmentCuit.getQuery(cuit)

        viewModel.movementsApi.fetchMovements(page, pageSize, query, cuitQuery)
            .onSuccess { movementsContent ->
                val movementsItems = movementsContent?.movements
                // A null body and an empty list are both treated as no movements, so the Empty
                // state is shown rather than an empty Success.
                if (movementsItems.isNullOrEmpty()) {
                    viewModel.trackEvent(MovementEvents.sinMovimientosEnLineaView.tracking(), null)
                    viewModel.movementsLiveData.value =
                        MovementsState.Empty(R.string.home_movements_online_empty)
                } else {
                    viewModel.trackEvent(MovementEvents.movimientosEnLineaView.tracking(), null)
                    // Pages accumulate in viewModel.movements, so the Success list holds every
                    // page loaded so far, not just this one.
                    viewModel.movements.addAll(movementsItems)
                    val showDelay = viewModel.movementsApi.currentRange().first
                    val overrideShowDelay = viewModel.config.disclaimer.show.toDuration()
                    val hideDuration = viewModel.movementsApi.currentRange().second
                    val overrideHideDelay = viewModel.config.disclaimer.hide.toDuration()
                    val show = SetDisclaimerTimeOnlineShowReference(viewModel.movementsApi)
                    val hide = ResetDisclaimerTimeOnlineHideReference(viewModel.movementsApi)
                    // The disclaimer check gets the show/hide references as callbacks, so it can
                    // reset the stored times while it decides.
                    val shouldShow =
                        viewModel.movementsApi.isWithinWindow(showDelay, overrideShowDelay, hideDuration, overrideHideDelay, show, hide)
                    val items = mutableListOf<TransactionSection>()
                    // When shown, the disclaimer is the first section, ahead of all transactions.
                    if (shouldShow) items.add(
                        TransactionSection.Disclaimer(
                            isOnline = true,
                            labelText = R.string.home_movements_section_online_disclaimer_completed,
                            spanArguments = listOf(
                                R.string.home_movements_section_online_disclaimer_time,
                                R.string.home_movements_section_online_disclaimer
                            )
                        )
                    )
                    items.addAll(viewModel.movements.map {
                        TransactionSection.OnlineTransaction(
                            it
                        )
                    })

                    // The !! relies on the else branch, which is reached only with a non-null
                    // body.
                    viewModel.movementsLiveData.value = MovementsState.Success(
                        extended = false,
                        movementsData = MovementsContent(
                            viewModel.movements,
                            movementsContent!!.number,
                            movementsContent.size,
                            movementsContent.totalElements,
                            movementsContent.totalPages
                        ),
                        items = items,
                        filters = listOf()
                    )
                }
                // Called after both the Empty and Success branches so the loading indicator never
                // stays on after a response.
                viewModel.setLoading(false, false)
            }.onFailure {
                viewModel.trackEvent(MovementEvents.movimientosEnLineaErrorView.tracking(), null)
                viewModel.movementsLiveData.value = ServiceResult.Error(it)
                viewModel.setLoading(false, false)
            }
    }
}
