/*
 * Loads one page of online movements and publishes the result to the view model's movementsState.
 * invoke turns the filters and CUIT into query values and calls fetchMovements. On success it
 * either posts an Empty state, or appends the page to viewModel.onlineMovements and posts a
 * Success state whose sections may start with a disclaimer. On failure it posts an error result.
 * Both outcomes end with updateToggle(false, false).
 */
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
import app.domain.result.onFailure
import app.domain.result.onSuccess
import ui.base.ServiceResult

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

        viewModel.transactionRepository.fetchMovements(page, pageSize, query, cuitQuery)
            .onSuccess { movementsContent ->
                val movementsItems = movementsContent?.movements
                // A null content and a null or empty movements list both count as no movements. In
                // that case onlineMovements is left unchanged, but the Empty state still replaces
                // any list shown from earlier pages.
                if (movementsItems.isNullOrEmpty()) {
                    viewModel.logGoogleAnalytics(MovementEvents.sinMovimientosEnLineaView.build(), null)
                    viewModel.movementsState.value =
                        MovementsState.Empty(R.string.home_movements_online_empty)
                } else {
                    viewModel.logGoogleAnalytics(MovementEvents.movimientosEnLineaView.build(), null)
                    // Pages accumulate in viewModel.onlineMovements, so the Success list holds every
                    // page loaded so far, not just this one.
                    viewModel.onlineMovements.addAll(movementsItems)
                    // The repository range supplies the default show delay (first) and hide
                    // duration (second), while onlineDisclaimerDuration supplies override values
                    // converted with toDuration.
                    val showDelay = viewModel.transactionRepository.currentRange().first
                    val overrideShowDelay = viewModel.onlineDisclaimerDuration.disclaimer.show.toDuration()
                    val hideDuration = viewModel.transactionRepository.currentRange().second
                    val overrideHideDelay = viewModel.onlineDisclaimerDuration.disclaimer.hide.toDuration()
                    val show = SetDisclaimerTimeOnlineShowReference(viewModel.transactionRepository)
                    val hide = ResetDisclaimerTimeOnlineHideReference(viewModel.transactionRepository)
                    // isWithinWindow alone decides whether the disclaimer section is added, and it
                    // receives the show and hide objects, which wrap the same repository.
                    val shouldShow =
                        viewModel.transactionRepository.isWithinWindow(showDelay, overrideShowDelay, hideDuration, overrideHideDelay, show, hide)
                    // When shown, the disclaimer is the first section, followed by one
                    // OnlineTransaction per accumulated movement. For example, two loaded pages of
                    // 20 give 41 sections.
                    val items = mutableListOf<TransactionSection>()
                    if (shouldShow) items.add(
                        TransactionSection.Disclaimer(
                            showIcon = true,
                            textCompleted = R.string.home_movements_section_online_disclaimer_completed,
                            textHighlight = listOf(
                                R.string.home_movements_section_online_disclaimer_time,
                                R.string.home_movements_section_online_disclaimer
                            )
                        )
                    )
                    items.addAll(viewModel.onlineMovements.map {
                        TransactionSection.OnlineTransaction(
                            it
                        )
                    })

                    // The !! cannot throw here, because a null movementsContent gives a null item
                    // list and takes the Empty branch. The paging numbers come from the latest
                    // page, while the list is the accumulated one.
                    viewModel.movementsState.value = MovementsState.Success(
                        showDivider = false,
                        movementsContent = MovementsContent(
                            viewModel.onlineMovements,
                            movementsContent!!.number,
                            movementsContent.size,
                            movementsContent.totalElements,
                            movementsContent.totalPages
                        ),
                        movementsSection = items,
                        filtersChips = listOf()
                    )
                }
                // This runs after both success branches, matching the failure path, so the toggle
                // is reset whatever the content.
                viewModel.updateToggle(false, false)
            }.onFailure {
                viewModel.logGoogleAnalytics(MovementEvents.movimientosEnLineaErrorView.build(), null)
                // The error replaces any earlier Success state, but the pages already kept in
                // onlineMovements stay.
                viewModel.movementsState.value = ServiceResult.ErrorServices(it)
                viewModel.updateToggle(false, false)
            }
    }
}
