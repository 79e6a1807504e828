/*
 * Reacts to each detail event by first hiding the loader, then showing loading, an
 * unavailable-history empty state or the error screen on the fragment. The loader's page is reset
 * only when the event is Initial, and Success and Error both end on the error screen.
 */
package app.qr.history

import com.melvalor.core_app.helper.LiveDataEvent
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment
import com.dorvelor.mobile.comercios.R
import app.qr.state.QrEvent
import ui.base.ServiceResult

/**
 * Qr online detail observer.
 */
class QrOnlineDetailObserver(
    private val receiver: QrOnlineFragment
) : (LiveDataEvent<ServiceResult>) -> Unit {
    override fun invoke(event: LiveDataEvent<ServiceResult>) {
        // Runs before content is read, so a loader from an earlier Initial event is cleared even
        // when the event yields no content.
        receiver.hideLoading()
        val content = event.getContent() ?: return
        when (content) {
            is ServiceResult.Initial -> {
                receiver.showLoading(receiver.getParentFragmentManager())
                // Restarting at page 0 makes the next paged request begin with the first page.
                receiver.loader.page = 0
            }
            is QrEvent.QrEventDismiss -> {
                QrOnlineFragment.showEmptyState(
                    receiver,
                    R.drawable.ic_unavailable_qr_history,
                    R.string.empty_title,
                    R.string.qr_history_unavailable
                )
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
