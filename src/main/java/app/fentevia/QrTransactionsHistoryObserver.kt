/*
 * Turns each transaction-history event into changes on the QR transactions screen, working on the
 * fragment's binding, adapter, scroll listener and view models. Every event first clears the
 * loading dialog and the state view. One branch then shows the list, an empty state or the error
 * state. Retries go back through loadTransactions with the filters held by historyViewModel.
 */
package app.fentevia

import utils.isNetworkAvailable
import app.qr.state.FenteViaState
import ui.base.ServiceResult
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions.QrTransactionsFragment
import com.dorvelor.mobile.comercios.R
import app.ui.pagination.LoadMoreScrollListener as InfiniteOnScrollListener

class QrTransactionsHistoryObserver(
    private val receiver: QrTransactionsFragment
) : Function1<LiveDataEvent<ServiceResult>, Unit> {

    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        // These two run for every event, so each branch starts hidden and shows only what it
        // needs.
        receiver.hideLoading()
        receiver.binding.viewState.setVisibleOrGone(false)

        when (val content = event.getContent()) {
            is ServiceResult.Initial -> {
                receiver.binding.divider.setVisibleOrGone(false)
                receiver.showLoading(receiver.parentFragmentManager)
                // Paging restarts at 0 because a showLoading reload clears the list before the
                // first page arrives.
                receiver.infiniteScroll.page = 0
            }
            is FenteViaState.GetQrTransactionsHistorySuccess -> {
                receiver.binding.rvData.setVisibleOrGone(true)
                receiver.binding.divider.setVisibleOrGone(true)
                content.qrTransactionHistoryData.let {
                    // The whole item list is replaced with this response's content, so
                    // notifyDataSetChanged redraws every row.
                    receiver.transactionsAdapter.items = it.content
                    receiver.transactionsAdapter.notifyDataSetChanged()
                    receiver.updateFilters()
                    // The response's page number, size and totals go to the listener that drives
                    // the next page request.
                    receiver.infiniteScroll.setScrollData(
                        InfiniteOnScrollListener.ScrollData(
                            it.number,
                            it.size,
                            it.totalElements,
                            it.totalPages
                        )
                    )
                    // Removed first, so each loaded page leaves the listener registered once.
                    receiver.binding.rvData.removeOnScrollListener(receiver.infiniteScroll)
                    receiver.binding.rvData.addOnScrollListener(receiver.infiniteScroll)
                }
                receiver.dataViewModel.statusEvents.postValue(
                    LiveDataEvent(FenteViaState.GetFenteViaFailure)
                )
            }
            is FenteViaState.HistoryLoading -> receiver.showEmptyState(
                R.drawable.ic_unavailable_qr_history,
                R.string.empty_title,
                R.string.qr_history_unavailable
            )
            is FenteViaState.EmptyFenteVia -> {
                receiver.updateFilters()
                // The retry passes showLoading = true, so the view model clears its list and posts
                // Initial before fetching page 1.
                receiver.showEmptyState(
                    onRetry = {
                        receiver.filterViewModel.loadTransactions(
                            isNetworkAvailable = receiver.requireContext().isNetworkAvailable(),
                            showLoading = true,
                            filters = receiver.historyViewModel.getFilters()
                        )
                    }
                )
                receiver.dataViewModel.statusEvents.postValue(
                    LiveDataEvent(FenteViaState.GetFenteViaFailure)
                )
            }
            is FenteViaState.EmptyFiltersFenteVia -> {
                receiver.updateFilters()
                receiver.dataViewModel.statusEvents.postValue(
                    LiveDataEvent(FenteViaState.GetFenteViaFailure)
                )
                // Shown when the chosen filters match nothing, with the empty-search icon and
                // message.
                receiver.showEmptyState(
                    R.drawable.ic_empty_search,
                    messageRes = R.string.filter_result_empty
                )
            }
            is FenteViaState.HistoryDismiss -> {
                receiver.showErrorState()
            }
            is ServiceResult.Success -> {
                // Success is what loadTransactions posts when no network is available, so it is
                // shown as the error state.
                receiver.showErrorState()
            }
            is ServiceResult.Error -> {
                receiver.showErrorState()
            }
        }
    }
}
