/*
 * Loads one page of unified movements for the given establishments using the filter map, then
 * publishes one resulting state to the view model. The filters are read three ways: as display
 * chips, as query strings for the repository, and as flags that choose which empty state to show.
 * Each response is appended to viewModel.unifiedMovements, so a Success state lists every page
 * loaded so far. Every outcome except a null body ends with updateToggle(false, false).
 */
package app.movements.lambdas

import movements.adapter.TransactionSection
import app.analytics.events.MovementEvents
import ui.base.ServiceResult
import app.filters.FilterChipAdapter.FilterItem
import app.filters.FilterChipAdapter.FilterType
import com.melvalor.core_app.domain.entity.establishment.EstablishmentQuery
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.features.filters.MovementType
import com.melvalor.home.di.movements.TransactionViewModel
import com.melvalor.home.domain.entity.unifiedmovement.UnifiedMovementContentData
import com.dorvelor.mobile.comercios.R
import app.ui2.DateUtils2
import app.filters2.adjustmentTypes
import app.filters2.amountQuery
import app.filters2.chargebackTypes
import app.filters2.dateQuery
import app.filters2.getAmountFilter
import app.filters2.getDateFilter
import app.filters2.getMovementsTypeFilter
import app.filters2.hasDateFilter
import app.filters2.hasSelectedMovementsType
import app.filters2.otherTypes
import app.filters2.refundTypes
import app.filters2.rejectionTypes
import app.filters2.salesTypes
import app.filters2.toAmountChip
import app.filters2.toDateChip
import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import movements.state.UnifiedMovementsState
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * page and pageSize go to the repository unchanged, and establishmentIds are turned into a query
 * by EstablishmentQuery.getQuery.
 */
class MovementsLoadAction(
    private val filters: HashMap<String, FilterData>,
    private val viewModel: TransactionViewModel,
    private val establishmentIds: List<String>,
    private val page: Int,
    private val pageSize: Int
) {

    suspend operator fun invoke() {
        // The date and amount chips may be null when those filters are unset; they stay in the
        // list and are dropped with filterNotNull wherever the list is shown or counted.
        val appliedFilterList = mutableListOf<FilterItem?>(
            filters.getDateFilter().toDateChip(),
            filters.getAmountFilter().toAmountChip()
        )

        // One MOVEMENTS_TYPE chip is added for each selected type item, in list order; nothing is
        // added when the filter or its items are missing.
        filters.getMovementsTypeFilter()?.itemsList?.filter { item ->
            item.isSelected
        }?.map { item ->

            FilterItem(
                text = item.text,
                type = FilterType.MOVEMENTS_TYPE
            )
        }?.also { list -> appliedFilterList.addAll(list) }

        val selectedTypes = filters.getMovementsTypeFilter()?.itemsList?.filter { item ->
            item.isSelected
        }
        // Query format: "in,<TYPE>,<TYPE>..."
        val movementsTypeQuery = if (selectedTypes.isNullOrEmpty()) {
            null
        } else {
            // Each selected item's text is matched against the type groups in this order, so a
            // text found in two groups takes the first match, and unmatched text becomes NONE. For
            // example, one sales item and one refund item give "in,TRANSACTION,RETURN".
            val types = selectedTypes.map { item ->
                val text = item.text
                when {
                    salesTypes.contains(text) -> MovementType.TRANSACTION
                    refundTypes.contains(text) -> MovementType.RETURN
                    chargebackTypes.contains(text) -> MovementType.CHARGEBACK
                    rejectionTypes.contains(text) -> MovementType.REJECTION
                    adjustmentTypes.contains(text) -> MovementType.ADJUSTMENT
                    otherTypes.contains(text) -> MovementType.OTHER
                    else -> MovementType.NONE
                }.name
            }.toMutableList()
            // The operator goes first so the joined string starts with it.
            types.add(0, "in")
            types.toSet()
            types.joinToString(",")
        }

        // Only selected items whose text contains QR take part; when there are none, no QR query
        // is sent.
        val selectedQrTypes = filters.getMovementsTypeFilter()?.itemsList?.filter { item ->
            item.isSelected && item.text.contains("QR")
        }
        // Query format: "equals,<true|false>"
        val qrQuery = if (selectedQrTypes.isNullOrEmpty()) {
            null
        } else {
            // The flag is true when any of those items equals the last entry of the sales, refund
            // or chargeback groups. A selected QR item matching salesTypes.last() gives
            // "equals,true", and one matching none of them gives "equals,false".
            listOf(
                "equals",
                selectedQrTypes.any { item ->
                    when (item.text) {
                        salesTypes.last() -> MovementType.TRANSACTION
                        refundTypes.last() -> MovementType.RETURN
                        chargebackTypes.last() -> MovementType.CHARGEBACK
                        else -> MovementType.NONE
                    } != MovementType.NONE
                }
            ).joinToString(",")
        }

        viewModel.transactionRepository.fetchUnifiedMovements(
            page = page,
            size = pageSize,
            dateQuery = filters.getDateFilter().dateQuery(),
            amountQuery = filters.getAmountFilter().amountQuery(),
            movementsTypeQuery = movementsTypeQuery,
            establishmentId = EstablishmentQuery.getQuery(establishmentIds),
            qrQuery = qrQuery
        ).onSuccess {

            // A success with no body is published as a generic service error, and the toggle
            // update at the end is not reached.
            if (it == null) {
                viewModel.movementsState.value = ServiceResult.ErrorServices(error = ApiError())
                return@onSuccess
            }

            // Rows are appended before the emptiness checks, so a Success state later shows every
            // page loaded so far, not only this one.
            viewModel.unifiedMovements.addAll(it.movements)
            // This is checked before the general filtered-empty case, which would otherwise also
            // match when both date and type filters are set.
            if (
                it.movements.isEmpty()
                && filters.hasDateFilter()
                && filters.hasSelectedMovementsType()
                && filters.hasSelectedMovementsType()
            ) {

                viewModel.logGoogleAnalytics(MovementEvents.sinMovimientosFiltradosView.build(), null)

                val filterDateFrom = filters.getDateFilter()?.dateFrom
                val filterDateTo = filters.getDateFilter()?.dateTo

                // Counts whole days between the two bounds in DateUtils2.zoneId. Midnight on the
                // 1st to midnight on the 8th gives 7, and a missing bound gives 0.
                val daysFilter = if (filterDateFrom != null && filterDateTo != null) {
                    ChronoUnit.DAYS.between(
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(filterDateFrom), DateUtils2.zoneId),
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(filterDateTo), DateUtils2.zoneId)
                    )
                } else 0L

                viewModel.movementsState.value =
                    UnifiedMovementsState.FilterDateEmpty(daysFilter, appliedFilterList.filterNotNull())
                viewModel.updateToggle(false, false)
                return@onSuccess
            }

            // Any active filter (a date, a selected type, or either amount bound) turns an empty
            // page into FilterEmpty instead of the plain Empty state.
            if (
                it.movements.isEmpty() && (filters.hasDateFilter() ||
                filters.getMovementsTypeFilter()?.itemsList?.any { it.isSelected } ?: false ||
                        filters.getAmountFilter()?.amountFrom != null ||
                        filters.getAmountFilter()?.amountTo != null)
            ) {

                viewModel.logGoogleAnalytics(MovementEvents.sinMovimientosFiltradosView.build(), null)

                viewModel.movementsState.value =
                    UnifiedMovementsState.FilterEmpty(appliedFilterList.filterNotNull())
                viewModel.updateToggle(false, false)
                return@onSuccess
            }


            if (it.movements.isEmpty()) {

                viewModel.logGoogleAnalytics(MovementEvents.sinMovimientosPresentadosView.build(), null)

                viewModel.movementsState.value = UnifiedMovementsState.Empty(R.string.home_movements_empty)
            } else {

                // Analytics tells filtered results from unfiltered ones by whether any chip
                // survives filterNotNull.
                if (appliedFilterList.filterNotNull().isNotEmpty()) {

                    viewModel.logGoogleAnalytics(MovementEvents.movimientosPresentadosFiltradosView.build(), null)

                } else {

                    viewModel.logGoogleAnalytics(MovementEvents.movimientosPresentadosView.build(), null)
                }

                // The divider is shown exactly when the disclaimer row is not added below.
                val displayDisclaimerItem = !viewModel.isDisclaimerEnabled()

                // Paging metadata comes from this response, while the rows below come from the
                // whole accumulated list.
                val movementPage = UnifiedMovementContentData(
                    movements = it.movements,
                    number = it.number,
                    size = it.size,
                    totalElements = it.totalElements,
                    totalPages = it.totalPages
                )

                val disclaimerItem = TransactionSection.Disclaimer(
                    showIcon = true,
                    textCompleted = R.string.home_movements_section_presented_disclaimer_completed,
                    textHighlight = listOf(R.string.home_movements_section_presented_disclaimer)
                )

                val presentedMovements = viewModel.unifiedMovements.map { item ->
                    TransactionSection.UnifiedTransaction(unifiedMovement = item)
                }
                val modifiedMovements =
                    mutableListOf<TransactionSection>().apply {
                        // When enabled, the disclaimer row sits first, above all movement rows.
                        if (viewModel.isDisclaimerEnabled()) {
                            add(disclaimerItem)
                        }
                        addAll(presentedMovements)
                    }

                viewModel.movementsState.value = UnifiedMovementsState.Success(
                    showDivider = displayDisclaimerItem,
                    movementsContent = movementPage,
                    transactionSection = modifiedMovements,
                    filtersChips = appliedFilterList.filterNotNull()
                )
            }
            viewModel.updateToggle(false, false)
        }.onError {

            // A failure publishes the repository's error as it is and still resets the toggle.
            viewModel.logGoogleAnalytics(MovementEvents.movimientosPresentadosErrorView.build(), null)

            viewModel.movementsState.value = ServiceResult.ErrorServices(error = it)

            viewModel.updateToggle(false, false)
        }
    }
}
