/*
 * Retries the transaction load when the state view reports an action, whatever its type.
 */
package app.fentevia

import utils.isNetworkAvailable
import app.ui2.setVisibleOrGone
import com.melvalor.core_app.viewcustom.stateview.StateView
import com.melvalor.ecommerce_qr.paymentqr.history.screens.qrTransactions.QrTransactionsFragment

class QrTransactionsStateHandler(
    private val fragment: QrTransactionsFragment
) : Function1<StateView.ActionType, Unit> {

    override fun invoke(actionType: StateView.ActionType) {
        fragment.binding.viewState.setVisibleOrGone(false)
        // showLoading = true clears the list and posts Initial, and page keeps its default of 1.
        fragment.filterViewModel.loadTransactions(
            isNetworkAvailable = fragment.requireContext().isNetworkAvailable(),
            showLoading = true,
            filters = fragment.historyViewModel.getFilters()
        )
    }
}
