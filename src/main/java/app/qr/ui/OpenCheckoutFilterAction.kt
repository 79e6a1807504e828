/*
 * Opens the filter selector for QR names. It stores the checkout result key on the fragment and
 * navigates with a fixed title and filteredBranchList, which a sale-point selection fills with
 * that sale point's checkouts.
 */
package app.qr.ui

import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import navigation.navController
import app.navigation.navigateSafe

internal class OpenCheckoutFilterAction(
    private val fragment: PaymentSelectionQrFragment
) : () -> Unit {
    override fun invoke() {
        // Any key other than the branch one falls into the listener's else branch, so this key
        // makes the result count as a QR name choice.
        fragment.resultKey = "qrFragmentFilterCheckouts"
        fragment.navController().navigateSafe(
            PaymentSelectionQrDirections.goToFilterQrAction(
                filterTitle = "Nombre QR",
                listItemSelection = fragment.viewModel.filteredBranchList.toTypedArray(),
                keyResult = fragment.resultKey
            )
        )
    }
}
