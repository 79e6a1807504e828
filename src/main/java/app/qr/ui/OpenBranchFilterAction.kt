/*
 * Opens the filter selector for sale points. It stores the branch result key on the fragment, then
 * navigates with the sale-point label as title and the view model's branchList as items.
 */
package app.qr.ui

import com.melvalor.ecommerce_qr.paymentqr.salePoint.PaymentSelectionQrFragment
import com.dorvelor.mobile.comercios.R
import navigation.navController
import app.navigation.navigateSafe

/**
 * Acción para abrir el filtro de sucursales (branch filter).
 */
internal class OpenBranchFilterAction(
    private val fragment: PaymentSelectionQrFragment
) : () -> Unit {

    override fun invoke() {
        // PaymentSelectionResultListener treats this exact literal as a sale-point selection.
        fragment.resultKey = "qrFragmentFilterBranc"
        fragment.navController().navigateSafe(
            PaymentSelectionQrDirections.goToFilterQrAction(
                filterTitle = fragment.getString(R.string.qr_detail_sale_point_label),
                listItemSelection = fragment.viewModel.branchList.toTypedArray(),
                keyResult = fragment.resultKey
            )
        )
    }
}
