/*
 * Restarts the history load from the first page.
 */
package app.qr.history

import utils.isNetworkAvailable
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrOnline.QrOnlineFragment

/**
 * Qr online reload action.
 */
class QrOnlineReloadAction(
    private val fragment: QrOnlineFragment
) : () -> Unit {
    override fun invoke() {
        // With network, restart clears the items, posts Initial and fetches page 0. Without
        // network, the items are cleared and Success is posted.
        fragment.viewModel.loadHistory(
            fragment.requireContext().isNetworkAvailable(),
            restart = true
        )
    }
}
