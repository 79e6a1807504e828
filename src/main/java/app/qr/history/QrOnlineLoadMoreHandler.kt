/*
 * Asks the view model for the next history page when the scroll listener reports a scroll, showing
 * the progress indicator first.
 */
package app.qr.history

import utils.isNetworkAvailable
import app.ui2.showView
import app.ui.pagination.LoadMoreScrollListener
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment

/**
 * Qr online load more callback.
 */
class QrOnlineLoadMoreHandler(
    private val receiver: QrOnlineFragment
) : (LoadMoreScrollListener.AfterScroll) -> Unit {
    override fun invoke(scrollData: LoadMoreScrollListener.AfterScroll) {
        receiver.binding.loadingProgress.showView()
        // Network availability becomes loadMore. With no network, loadHistory clears the items and
        // posts Success instead of fetching.
        receiver.viewModel.loadHistory(
            receiver.requireContext().isNetworkAvailable(),
            scrollData.nextPage,
            scrollData.size
        )
    }
}
