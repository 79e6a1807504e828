/*
 * Loads one page of QR transaction history, turning the selected filters into a query map and
 * posting the outcome as a LiveDataEvent on the view model's transactionsEvents. The view model
 * supplies the qualification repository that gates the request, the QR repository that performs it
 * and a shared transactions list that gathers rows across calls. Each call either appends to that
 * shared list or clears it, so what later events show depends on the order of calls. fetch is a
 * suspend function and must run inside a coroutine.
 */
package app.fentevia

import app.domain.result.ApiError
import app.domain.result.onError
import app.domain.result.onSuccess
import app.qr.state.FenteViaState
import app.ui2.DateUtils2
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.filters.models.WeldaNiaSealedClass
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.qr.QrTransactionHistoryData
import ui.base.ServiceResult

/**
 * Holds the input for one request: page and size go to the repository unchanged, and filters may
 * be null, which only changes which empty state is reported.
 */
class FetchFilteredHistory(
    private val viewModel: QrTransactionsViewModel,
    private val page: Int,
    private val size: Int,
    private val filters: List<WeldaNiaSealedClass>?,
) {
    suspend fun fetch() {
        // The request is made only when the result is exactly true. Any other result skips it and
        // posts HistoryLoading.
        if (viewModel.qualificationRepository.hasPendingQualification() == true) {
            // Folds every filter into one mutable map from query name to string value. A filter
            // whose configuration has no queryName adds nothing, and a later filter with the same
            // queryName overwrites the earlier value.
            val filtersQueryFormatted =
                filters.orEmpty().fold(mutableMapOf<String, String>()) { top, next ->
                    when (next) {
                        is WeldaNiaSealedClass.WeldaNiaDate -> {
                            next.configurationData.queryName?.let { queryName ->
                                val dateFrom = next.dateFrom
                                val dateTo = next.dateTo
                                val parsedSelectedDates: MutableList<String?> = mutableListOf()
                                // A date filter is written only when both ends are set. A
                                // selection with only one end is dropped entirely.
                                if (dateFrom != null && dateTo != null) {
                                    // Equal ends give a two-part value such as equals,<day>.
                                    // Different ends give range,<from>,<to>. Each day is formatted
                                    // as yyyy-MM-dd from epoch millis.
                                    if (dateFrom == dateTo) {
                                        parsedSelectedDates.addAll(
                                            listOf(
                                                "equals",
                                                DateUtils2.formatMillis(
                                                    timeMillis = dateFrom,
                                                    dateFormat = "yyyy-MM-dd"
                                                )
                                            )
                                        )
                                    } else {
                                        parsedSelectedDates.addAll(
                                            listOf(
                                                "range",
                                                DateUtils2.formatMillis(
                                                    timeMillis = dateFrom,
                                                    dateFormat = "yyyy-MM-dd"
                                                ),
                                                DateUtils2.formatMillis(
                                                    timeMillis = dateTo,
                                                    dateFormat = "yyyy-MM-dd"
                                                )
                                            )
                                        )
                                    }
                                    top[queryName] = parsedSelectedDates.joinToString(",")
                                }
                            }
                        }
                        is WeldaNiaSealedClass.FilterUniSelector -> {
                            // Writes the selected item's id. No selection or a null id leaves the
                            // key out.
                            next.configurationData.queryName?.let { queryName ->
                                next.filterItemDataSelected?.id?.let { parsedFilterSelected ->
                                    top[queryName] = parsedFilterSelected
                                }
                            }
                        }
                        is WeldaNiaSealedClass.FilterMultiSelector -> {
                            next.configurationData.queryName?.let { queryName ->
                                // Becomes null as soon as one selected item lacks the value required by queryBy
                                var selectedFilters: MutableList<String?>? = mutableListOf()
                                if (!next.filterItemDataListSelected.isNullOrEmpty()) {
                                    // With queryBy 0 each item's id is taken, and with 1 its text.
                                    // Any other queryBy value nulls the list, just as a missing
                                    // field does, and once it is null the safe-call add does
                                    // nothing for the remaining items.
                                    next.filterItemDataListSelected?.forEach { currentItem ->
                                        if (next.configurationData.queryBy == 0 &&
                                            currentItem.id != null
                                        ) {
                                            selectedFilters?.add(currentItem.id)
                                        } else if (next.configurationData.queryBy == 1 &&
                                            currentItem.text != null
                                        ) {
                                            selectedFilters?.add(currentItem.text)
                                        } else {
                                            selectedFilters = null
                                        }
                                    }
                                }
                                // A nulled list leaves this filter's key out altogether. Otherwise
                                // the collected values are joined with commas.
                                selectedFilters?.joinToString(",")
                                    ?.let { selectedFiltersFS ->
                                        val flattenNumericString = if (next.appBarTitle == R.string.qr_filter_integrator_app_bar_title) {
                                            // Only the integrator filter, recognised by its app
                                            // bar title resource, has its numbers normalised. For
                                            // example, 007, 12 becomes 7,12, while non-numeric
                                            // parts are kept as given, without trimming.
                                            parseValue(selectedFiltersFS).toString()
                                        } else {
                                            selectedFiltersFS
                                        }
                                        top[queryName] = flattenNumericString
                                    }
                            }
                        }
                    }
                    top
                }
            // An empty map is sent as null, so the request carries no filter parameters. Otherwise
            // mapValues copies the entries into a new read-only Map.
            val filterQueryFormatted = if (filtersQueryFormatted.isNotEmpty()) {
                filtersQueryFormatted.mapValues { (_, value) -> value }
            } else {
                null
            }
            viewModel.qrRepository.getQrTransactionHistory(page, size, filterQueryFormatted)
                .onSuccess { historyData ->
                    if (historyData != null) {
                        // A page with no rows leaves the accumulated list untouched and reports an
                        // empty state instead.
                        if (historyData.content.isNotEmpty()) {
                            // Pages accumulate in the view model's list, so the success event
                            // carries every row loaded so far, but with the paging numbers of the
                            // latest page only.
                            viewModel.transactions.addAll(historyData.content)
                            viewModel.transactionsEvents.value =
                                LiveDataEvent(
                                    FenteViaState.GetQrTransactionsHistorySuccess(
                                        qrTransactionHistoryData = QrTransactionHistoryData(
                                            content = viewModel.transactions,
                                            number = historyData.number,
                                            size = historyData.size,
                                            totalElements = historyData.totalElements,
                                            totalPages = historyData.totalPages,
                                        ),
                                        filtersChips = emptyList(),
                                    ),
                                )
                        } else {
                            // The empty state depends on whether a filter list was given, not on
                            // whether any entry survived formatting, so an empty or fully dropped
                            // filter list still reports EmptyFiltersFenteVia.
                            if (filters != null) {
                                viewModel.transactionsEvents.value =
                                    LiveDataEvent(FenteViaState.EmptyFiltersFenteVia(filtersChips = emptyList()))
                            } else {
                                viewModel.transactionsEvents.value =
                                    LiveDataEvent(FenteViaState.EmptyFenteVia(filtersChips = emptyList()))
                            }
                        }
                    } else {
                        // A successful call that returns no body is reported as an error with a
                        // default ApiError.
                        viewModel.transactionsEvents.value =
                            LiveDataEvent(ServiceResult.Error(ApiError()))
                    }
                }
                .onError { error ->
                    viewModel.transactions.clear()
                    // Any failure clears the accumulated rows first. A 403 then posts
                    // HistoryLoading instead of an error, and every other status forwards the
                    // error itself.
                    when (error.statusCode) {
                        403 -> {
                            viewModel.transactionsEvents.value = LiveDataEvent(FenteViaState.HistoryLoading)
                        }

                        else -> {
                            viewModel.transactionsEvents.value =
                                LiveDataEvent(ServiceResult.Error(error))
                        }
                    }
                }
        } else {
            // No request is made on this path, so the accumulated list is left as it was.
            viewModel.transactionsEvents.value = LiveDataEvent(FenteViaState.HistoryLoading)
        }
    }
}

/**
 * The integrator ids joined by commas, each number written without leading zeros (as the backend
 * keys them).
 */
private fun parseValue(values: String): String =
    values.split(",").joinToString(",") { it.trim().toLongOrNull()?.toString() ?: it }
