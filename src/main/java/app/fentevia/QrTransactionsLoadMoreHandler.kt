/*
 * Loads the next page when the infinite-scroll listener reports a scroll, using the page and size
 * it supplies and the current filters.
 */
package app.fentevia

import utils.isNetworkAvailable
import app.ui2.showView
import app.ui.pagination.LoadMoreScrollListener as InfiniteOnScrollListener
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions.QrTransactionsFragment

class QrTransactionsLoadMoreHandler(
    private val receiver: QrTransactionsFragment
) : Function1<InfiniteOnScrollListener.AfterScroll, Unit> {

    override fun invoke(it: InfiniteOnScrollListener.AfterScroll) {
        receiver.binding.loadingProgress.showView()
        // showLoading stays false, so the loaded list isn't cleared and no Initial dialog appears.
        receiver.filterViewModel.loadTransactions(
            isNetworkAvailable = receiver.requireContext().isNetworkAvailable(),
            page = it.nextPage,
            size = it.size,
            filters = receiver.historyViewModel.getFilters()
        )
    }
}
