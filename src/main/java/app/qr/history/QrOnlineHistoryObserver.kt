/*
 * Renders history load events on the fragment. Each event first hides the loader. An Initial event
 * then shows loading and resets paging. A loaded page fills the adapter and hands its paging
 * numbers to the scroll loader. The other states show an empty state or the error screen. It
 * mirrors the detail observer but adds list, divider and pagination handling.
 */
package app.qr.history

import app.ui2.setVisibleOrGone
import app.qr.state.FenteViaState
import app.ui.pagination.LoadMoreScrollListener
import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment
import com.dorvelor.mobile.comercios.R
import ui.base.ServiceResult

/**
 * Handles the qr online history events.
 */
class QrOnlineHistoryObserver(private val receiver: QrOnlineFragment) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        receiver.hideLoading()
        // When getContent returns null the method stops here, with the loader already hidden and
        // the screen otherwise unchanged.
        val content = event.getContent() ?: return
        when (content) {
            is ServiceResult.Initial -> {
                receiver.showLoading(receiver.getParentFragmentManager())
                receiver.loader.page = 0
                // The divider stays hidden until a page arrives, which turns it and the list back
                // on.
                receiver.binding.divider.setVisibleOrGone(false)
            }
            is FenteViaState.GetQrOnlineHistorySuccess -> {
                receiver.binding.divider.setVisibleOrGone(true)
                receiver.binding.rvData.setVisibleOrGone(true)
                // The adapter's items are replaced by this page's content, not appended, and
                // notifyDataSetChanged then redraws the whole list.
                receiver.adapter.items = content.qrOnlineHistoryData.content
                receiver.adapter.notifyDataSetChanged()
                // The response's page number, page size, total element count and total page count
                // are passed as ScrollData so the loader tracks where paging stands.
                receiver.loader
                    .setScrollData(
                        LoadMoreScrollListener.ScrollData(
                            content.qrOnlineHistoryData.number,
                            content.qrOnlineHistoryData.size,
                            content.qrOnlineHistoryData.totalElements,
                            content.qrOnlineHistoryData.totalPages
                        )
                    )
                // RecyclerView keeps a list of scroll listeners, so the listener is removed
                // before it is added for each loaded page.
                receiver.binding.rvData.removeOnScrollListener(receiver.loader)
                receiver.binding.rvData.addOnScrollListener(receiver.loader)
            }
            is FenteViaState.HistoryLoading -> {
                // This state shows the unavailable-history illustration and texts, the same ones
                // the detail observer uses for a dismiss event.
                QrOnlineFragment.showEmptyState(
                    receiver,
                    R.drawable.ic_unavailable_qr_history,
                    R.string.empty_title,
                    R.string.qr_history_unavailable
                )
            }
            is FenteViaState.EmptyFenteVia -> {
                // An empty history gets a reload action, so the user can restart loading from the
                // first page.
                QrOnlineFragment.showEmptyState(receiver, action = QrOnlineReloadAction(receiver))
            }
            is FenteViaState.EmptyFiltersFenteVia -> {
                // Nothing matches the active filters: the search illustration, with no retry.
                QrOnlineFragment.showEmptyState(receiver, R.drawable.ic_empty_search, descriptionRes = R.string.filter_result_empty)
            }
            is FenteViaState.HistoryInit -> {
                // HistoryInit, Success and Error all end on the same error screen.
                QrOnlineFragment.showError(receiver)
            }
            is ServiceResult.Success -> {
                QrOnlineFragment.showError(receiver)
            }
            is ServiceResult.Error -> {
                QrOnlineFragment.showError(receiver)
            }
        }
    }
}
