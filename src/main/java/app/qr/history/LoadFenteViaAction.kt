/*
 * Loads one page of online QR history for a view model, but only when the view model's
 * qualification repository reports a pending qualification; otherwise it just posts
 * HistoryLoading. From the filter map it builds display chips for the date and the selected
 * establishment, plus a comma-joined date query, then calls the QR repository with the page, the
 * page size, that query and the establishment id. Every outcome is posted as a LiveDataEvent on
 * the view model's stateEvents. Successful pages are appended to the view model's historyItems
 * list, and errors clear it, so callers control paging order.
 */
package app.qr.history

import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import app.filters.FilterChipAdapter
import app.filters2.getCyveRio
import app.filters2.getDateFilter
import app.filters2.hasDateFilter
import app.qr.state.FenteViaState
import app.ui2.formatMillis
import com.melvalor.core_app.features.filters.FilterData
import com.melvalor.core_app.helper.LiveDataEvent
import com.dorvelor.mobile.comercios.domain.entity.qr.QrOnlineHistoryData
import ui.base.ServiceResult

class LoadFenteViaAction(
    private val viewModel: QrOnlineHistoryViewModel,
    private val filters: HashMap<String, FilterData>,
    private val page: Int,
    private val pageSize: Int
) {

    suspend operator fun invoke() {
        // Comparing with true sends a null result down the same path as false, which posts
        // HistoryLoading without making a request.
        if (viewModel.qualificationRepository.hasPendingQualification() == true) {
        // The chip is null unless both bounds are set. Equal bounds give one dd/MM/yyyy date, and
        // distinct bounds give "from - to".
        val dateChip = filters.getDateFilter()?.let {
            val dateFrom = it.dateFrom
            val dateTo = it.dateTo

            if(dateFrom != null && dateTo != null) {
                return@let if (dateFrom == dateTo) {
                    FilterChipAdapter.FilterItem(
                        formatMillis(dateFrom, "dd/MM/yyyy"),
                        FilterChipAdapter.FilterType.DATE
                    )
                } else {
                    val from = formatMillis(dateFrom, "dd/MM/yyyy")
                    val to = formatMillis(dateTo, "dd/MM/yyyy")
                    FilterChipAdapter.FilterItem(
                        "${from} - ${to}",
                        FilterChipAdapter.FilterType.DATE
                    )
                }
            }

            return@let null
        }

        // The chip label is the establishment id itself, and the chip is null when any step of the
        // chain is null.
        val establishmentChip = filters.getCyveRio()
            ?.establishmentSelected
            ?.id
            ?.let {
                FilterChipAdapter.FilterItem(
                    it,
                    FilterChipAdapter.FilterType.LIST_ESTABLISHMENT
                )
            }

        // Both bounds set and equal give "equals,<yyyy-MM-dd>", and distinct bounds give
        // "range,<from>,<to>". A missing bound leaves the query null, which is passed to the
        // repository as is.
        val dateQuery = filters.getDateFilter()?.let {
                val dateFrom = it.dateFrom
                val dateTo = it.dateTo

                if(dateFrom != null && dateTo != null) {
                    if (dateFrom == dateTo) {
                        listOf("equals", formatMillis(dateFrom, "yyyy-MM-dd"))
                    } else {
                        listOf(
                            "range",
                            formatMillis(dateFrom, "yyyy-MM-dd"),
                            formatMillis(dateTo, "yyyy-MM-dd")
                        )
                    }
                } else {
                    null
                }

            }?.joinToString(",")

        viewModel.qrRepository.getQrOnlineHistory(
            page,
            pageSize,
            dateQuery,
            filters.getCyveRio()
                ?.establishmentSelected
                ?.id,
            qrId = null,
            type = "online"
        )
            .onSuccess {
                    // A successful call with a null body is reported as a generic error built from
                    // an empty ApiError.
                    if (it != null) {
                        if (it.content.isEmpty()) {
                            // True only when neither a date filter nor an establishment id is set,
                            // so an empty page with no filters gives EmptyFenteVia and any active
                            // filter gives EmptyFiltersFenteVia.
                            val isEmptyByFilter = !filters.hasDateFilter()
                                    && filters.getCyveRio()?.establishmentSelected?.id == null

                            viewModel.stateEvents.value =
                                if (isEmptyByFilter) {
                                    LiveDataEvent(
                                        FenteViaState.EmptyFenteVia(
                                            listOf(dateChip, establishmentChip).filterNotNull()
                                        )
                                    )
                                } else {
                                    LiveDataEvent(
                                        FenteViaState.EmptyFiltersFenteVia(
                                            listOf(dateChip, establishmentChip).filterNotNull()
                                        )
                                    )
                                }
                        } else {
                            // Appending keeps earlier pages, so data carries every item loaded so
                            // far together with the paging numbers of this response.
                            viewModel.historyItems.addAll(it.content)

                            val data = QrOnlineHistoryData(
                                viewModel.historyItems,
                                it.number,
                                it.size,
                                it.totalElements,
                                it.totalPages
                            )

                            viewModel.stateEvents.value =
                                LiveDataEvent(FenteViaState.GetQrOnlineHistorySuccess(data))
                        }
                    } else {
                        viewModel.stateEvents.value = LiveDataEvent(ServiceResult.Error(ApiError()))
                    }
                }
                .onError { apiError ->
                    viewModel.historyItems.clear()

                    // After the list is cleared, a 403 code is posted as HistoryLoading rather
                    // than as an error result.
                    if (apiError.code == 403) {
                        viewModel.stateEvents.value = LiveDataEvent(FenteViaState.HistoryLoading)
                    } else {
                        viewModel.stateEvents.value = LiveDataEvent(ServiceResult.Error(apiError))
                    }
                }
        } else {
            // The list and the repository are left untouched on this path.
            viewModel.stateEvents.value = LiveDataEvent(FenteViaState.HistoryLoading)
        }
    }
}
