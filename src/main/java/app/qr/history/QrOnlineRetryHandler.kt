/*
 * Retries from the state view's action. It hides the state view, then restarts the history load
 * the same way QrOnlineReloadAction does. The action type is ignored.
 */
package app.qr.history

import utils.isNetworkAvailable
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment

/**
 * Qr online retry handler.
 */
class QrOnlineRetryHandler(
    private val fragment: QrOnlineFragment
) : (StateView.ActionType) -> Unit {
    override fun invoke(type: StateView.ActionType) {
        // The state view is hidden before reloading, so the loading or result view that follows is
        // not covered by it.
        fragment.binding.viewState.setVisibleOrGone(false)
        fragment.viewModel.loadHistory(
            fragment.requireContext().isNetworkAvailable(),
            restart = true
        )
    }
}
