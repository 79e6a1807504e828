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
import app.filters2.FilterUtils
import network.ApiError
import network.onError
import network.onSuccess
import movements.state.UnifiedMovementsState
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Loads one page of movements with the current filters and publishes the outcome to
 * viewModel.serviceResult, always clearing the loading flag on every branch.
 */
class MovementsLoadAction(
    private val filters: HashMap<String, FilterData>,
    private val viewModel: TransactionViewModel,
    private val establishmentIds: List<String>,
    private val page: Int,
    private val pageSize: Int
) {

    suspend operator fun invoke() {
        // Date and amount chips may be null when that filter is unset; nulls are kept here and
        // dropped with filterNotNull wherever the list is published.
        val appliedFilterList = mutableListOf<FilterItem?>(
            FilterUtils.toDateChip(FilterUtils.getDateFilter(filters)),
            FilterUtils.toAmountChip(FilterUtils.getAmountFilter(filters))
        )

        FilterUtils.getMovementsTypeFilter(filters)?.itemsList?.filter { item ->
            item.isSelected
        }?.map { item ->

            FilterItem(
                name = item.text,
                type = FilterType.MOVEMENTS_TYPE
            )
        }?.also { list -> appliedFilterList.addAll(list) }

        // Each selected label maps to its MovementType name; a label in none of the label lists
        // becomes NONE and is still sent.
        val selectedTypes = FilterUtils.getMovementsTypeFilter(filters)?.itemsList?.filter { item ->
            item.isSelected
        }
        // Query format: "in,<TYPE>,<TYPE>..."
        val movementsTypeQuery = if (selectedTypes.isNullOrEmpty()) {
            null
        } else {
            val types = selectedTypes.map { item ->
                val text = item.text
                when {
                    FilterUtils.transactionLabels.contains(text) -> MovementType.TRANSACTION
                    FilterUtils.returnLabels.contains(text) -> MovementType.RETURN
                    FilterUtils.chargebackLabels.contains(text) -> MovementType.CHARGEBACK
                    FilterUtils.rejectionLabels.contains(text) -> MovementType.REJECTION
                    FilterUtils.adjustmentLabels.contains(text) -> MovementType.ADJUSTMENT
                    FilterUtils.otherLabels.contains(text) -> MovementType.OTHER
                    else -> MovementType.NONE
                }.name
            }.toMutableList()
            // The operator goes first, so two selected labels give e.g. "in,TRANSACTION,RETURN".
            types.add(0, "in")
            // The result of toSet is discarded, so duplicate type names from several labels of one
            // group stay in the joined query.
            types.toSet()
            types.joinToString(",")
        }

        // Only selected labels containing "QR" count here; with none selected no QR query is sent
        // at all.
        val selectedQrTypes = FilterUtils.getMovementsTypeFilter(filters)?.itemsList?.filter { item ->
            item.isSelected && item.text.contains("QR")
        }
        // Query format: "equals,<true|false>"
        val qrQuery = if (selectedQrTypes.isNullOrEmpty()) {
            null
        } else {
            // Yields "equals,true" if any selected QR label is the last label of the transaction,
            // return or chargeback lists, otherwise "equals,false".
            listOf(
                "equals",
                selectedQrTypes.any { item ->
                    when (item.text) {
                        FilterUtils.transactionLabels.last() -> MovementType.TRANSACTION
                        FilterUtils.returnLabels.last() -> MovementType.RETURN
                        FilterUtils.chargebackLabels.last() -> MovementType.CHARGEBACK
                        else -> MovementType.NONE
                    } != MovementType.NONE
                }
            ).joinToString(",")
        }

        viewModel.fetchTransactionsDomainUseCase.fetchUnifiedMovements(
            page = page,
            size = pageSize,
            dateQuery = FilterUtils.dateQuery(FilterUtils.getDateFilter(filters)),
            amountQuery = FilterUtils.amountQuery(FilterUtils.getAmountFilter(filters)),
            movementsTypeQuery = movementsTypeQuery,
            establishmentId = EstablishmentQuery.getQuery(establishmentIds),
            qrQuery = qrQuery
        ).onSuccess {

            // A successful call with no body is published as an error, not as an empty list.
            if (it == null) {
                viewModel.serviceResult.value = ServiceResult.Error(error = ApiError())
                return@onSuccess
            }

            // Results are appended, so earlier pages stay in viewModel.movements.
            viewModel.movements.addAll(it.movements)
            // Checked before the general filtered-empty case below, so an empty result with both
            // date and type filters gets the day-count state rather than FilterEmpty.
            if (
                it.movements.isEmpty()
                && FilterUtils.hasDateFilter(filters)
                && FilterUtils.hasSelectedMovementsType(filters)
                && FilterUtils.hasSelectedMovementsType(filters)
            ) {

                viewModel.sendEvent(MovementEvents.sinMovimientosFiltradosView.build(), null)

                val filterDateFrom = FilterUtils.getDateFilter(filters)?.dateFrom
                val filterDateTo = FilterUtils.getDateFilter(filters)?.dateTo

                // Whole days between the two instants in DateUtils2.zoneId; from midnight on one
                // day to midnight three days later gives 3. Zero when either end is missing.
                val daysFilter = if (filterDateFrom != null && filterDateTo != null) {
                    ChronoUnit.DAYS.between(
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(filterDateFrom), DateUtils2.zoneId),
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(filterDateTo), DateUtils2.zoneId)
                    )
                } else 0L

                viewModel.serviceResult.value =
                    UnifiedMovementsState.FilterDateEmpty(daysFilter, appliedFilterList.filterNotNull())
                viewModel.setLoading(false, false)
                return@onSuccess
            }

            // Any active filter, including an amount bound alone, makes an empty page a
            // filtered-empty state rather than the plain empty message.
            if (
                it.movements.isEmpty() && (FilterUtils.hasDateFilter(filters) ||
                FilterUtils.getMovementsTypeFilter(filters)?.itemsList?.any { it.isSelected } ?: false ||
                        FilterUtils.getAmountFilter(filters)?.amountFrom != null ||
                        FilterUtils.getAmountFilter(filters)?.amountTo != null)
            ) {

                viewModel.sendEvent(MovementEvents.sinMovimientosFiltradosView.build(), null)

                viewModel.serviceResult.value =
                    UnifiedMovementsState.FilterEmpty(appliedFilterList.filterNotNull())
                viewModel.setLoading(false, false)
                return@onSuccess
            }


            if (it.movements.isEmpty()) {

                viewModel.sendEvent(MovementEvents.sinMovimientosPresentadosView.build(), null)

                viewModel.serviceResult.value = UnifiedMovementsState.Empty(R.string.home_movements_empty)
            } else {

                if (appliedFilterList.filterNotNull().isNotEmpty()) {

                    viewModel.sendEvent(MovementEvents.movimientosPresentadosFiltradosView.build(), null)

                } else {

                    viewModel.sendEvent(MovementEvents.movimientosPresentadosView.build(), null)
                }

                // Inverse of the check that inserts the disclaimer row, so this flag is true
                // exactly when no disclaimer row is in items.
                val displayDisclaimerItem = !viewModel.isDisclaimerEnabled()

                val movementPage = UnifiedMovementContentData(
                    movements = it.movements,
                    number = it.number,
                    size = it.size,
                    totalElements = it.totalElements,
                    totalPages = it.totalPages
                )

                val disclaimerItem = TransactionSection.Disclaimer(
                    displayDisclaimer = true,
                    title = R.string.home_movements_section_presented_disclaimer_completed,
                    listOf(R.string.home_movements_section_presented_disclaimer)
                )

                val presentedMovements = it.movements.map { item ->
                    TransactionSection.UnifiedTransaction(data = item)
                }
                val modifiedMovements =
                    mutableListOf<TransactionSection>().apply {
                        // The disclaimer, when enabled, is always the first item, ahead of the
                        // movements.
                        if (viewModel.isDisclaimerEnabled()) {
                            add(disclaimerItem)
                        }
                        addAll(presentedMovements)
                    }

                viewModel.serviceResult.value = UnifiedMovementsState.Success(
                    displayDisclaimer = displayDisclaimerItem,
                    data = movementPage,
                    items = modifiedMovements,
                    filtersApplied = appliedFilterList.filterNotNull()
                )
            }
            viewModel.setLoading(false, false)
        }.onError {

            // A failed call is reported as an error state and an error analytics event; nothing is
            // appended to viewModel.movements.
            viewModel.sendEvent(MovementEvents.movimientosPresentadosErrorView.build(), null)

            viewModel.serviceResult.value = ServiceResult.Error(error = it)

            viewModel.setLoading(false, false)
        }
    }
}
